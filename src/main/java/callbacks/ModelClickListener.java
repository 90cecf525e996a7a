/*
 * Hands an album row's tap to AlbumPickerController.onAlbumClick, passing the stored controller
 * and the click's model, holder, view and position unchanged. The controller field must hold an
 * AlbumPickerController, and the type parameters tie this listener to album rows.
 */
package callbacks;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.magiccut.screen.picker.AlbumPickerController;

import models.AlbumItemHolder;
import models.AlbumItemModel_;

/** The release build's model-click lambda (kind 8): an album row's tap goes to AlbumPickerController.onAlbumClick. */
public final class ModelClickListener implements OnModelClickListener<AlbumItemModel_, AlbumItemHolder> {
    public final Object controller;
    public final int kind;

    public ModelClickListener(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(AlbumItemModel_ model, AlbumItemHolder holder, View clickedView, int position) {
        AlbumPickerController.onAlbumClick((AlbumPickerController) controller, model, holder, clickedView, position);
    }
}
