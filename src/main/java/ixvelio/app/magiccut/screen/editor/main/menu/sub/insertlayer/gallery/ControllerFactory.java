/*
 * Builds a controller on each invoke, picking its kind from the variant fixed at construction and
 * handing it the stored gallery host: variant 0 gives a category controller, 1 gives an image
 * picker controller that reports clicks back to the host, and any other value gives a picker
 * controller fed with the host's picker input.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery;

import ixvelio.app.magiccut.screen.picker.PickerController;

public final class ControllerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final GalleryHost controller;

    public ControllerFactory(GalleryHost galleryHost, int variant) {
        super(0);
        this.variant = variant;
        this.controller = galleryHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        GalleryHost galleryHost = this.controller;
        switch (variant) {
            case 0:
                return new GalleryCategoryController(galleryHost);
            case 1:
                return new ImagePickerController(galleryHost);
            default:
                return new PickerController(galleryHost.getPickerInput());
        }
    }
}
