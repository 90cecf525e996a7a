/*
 * Epoxy controller that turns paged gallery images into grid models and reports clicks to its
 * listener. addModels puts one fixed entry before the built models: a camera entry, or an
 * empty-state entry when there are no models. Both entries route clicks to the host's
 * onCameraClick. buildItemModel makes a loading placeholder for each null slot and an image entry
 * otherwise; clicking an image passes its URI to onImageSelected and logs an analytics event. The
 * click handlers cast the listener to GalleryHost, so the listener supplied must be one.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import kotlin.coroutines.Continuation;

import androidx.paging.PagingData;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.paging3.PagingDataEpoxyController;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerController extends PagingDataEpoxyController<gallerydata.GalleryImage> {
    public static final int $stable = 8;
    public static final ImagePickerControllerCompanion Companion = new ImagePickerControllerCompanion();
    private static final int FULL_ROW_SPAN_COUNT = 3;
    private final ImagePickerListener listener;

    public ImagePickerController(ImagePickerListener listener) {
        super(null, null, null);
        // A null listener fails here, before any click can reach it.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Ignores its arguments and always returns 3, so the entry spans 3 columns whatever the grid's
     * total.
     */
    private static final int addModels$lambda$1(int totalSpanCount, int position, int itemCount) {
        return 3;
    }

    private static final void addModels$lambda$2(ImagePickerController imagePickerController, items.EmptyImageModel model, items.EmptyImageHolder holder, View view, int position) {
        Intrinsics.checkNotNullParameter(imagePickerController, "this$0");
        ((GalleryHost) imagePickerController.listener).onCameraClick();
    }

    private static final void addModels$lambda$3(ImagePickerController imagePickerController, items.CameraModel model, items.CameraHolder holder, View view, int position) {
        Intrinsics.checkNotNullParameter(imagePickerController, "this$0");
        ((GalleryHost) imagePickerController.listener).onCameraClick();
    }

    private static final void buildItemModel$lambda$0(ImagePickerController imagePickerController, items.ImageModel imageModel, items.ImageHolder holder, View view, int position) {
        Intrinsics.checkNotNullParameter(imagePickerController, "this$0");
        ImagePickerListener listener = imagePickerController.listener;
        Uri imageUri = imageModel.imageUri;
        Intrinsics.checkNotNullExpressionValue(imageUri, "imageUri(...)");
        ((GalleryHost) listener).onImageSelected(imageUri);
        // The Bundle is empty, so the event carries no parameters.
        Bundle bundle = new Bundle();
        analytics.Analytics.getInstance().client.logEvent(null, "IMAGE_PICKER_CLICK_IMAGE", bundle, false);
    }

    /**
     * Static entry points that forward to the private click lambdas, so listener classes outside
     * this controller can reach them.
     */
    public static void onCameraModelClick(ImagePickerController controller, items.CameraModel model, items.CameraHolder holder, View view, int position) {
        addModels$lambda$3(controller, model, holder, view, position);
    }

    public static int getFullRowSpanSize(int totalSpanCount, int position, int itemCount) {
        return addModels$lambda$1(totalSpanCount, position, itemCount);
    }

    public static void onImageModelClick(ImagePickerController controller, items.ImageModel model, items.ImageHolder holder, View view, int position) {
        buildItemModel$lambda$0(controller, model, holder, view, position);
    }

    public static void onEmptyModelClick(ImagePickerController controller, items.EmptyImageModel model, items.EmptyImageHolder holder, View view, int position) {
        addModels$lambda$2(controller, model, holder, view, position);
    }

    @Override
    public void addModels(List<? extends EpoxyModel<?>> list) {
        Intrinsics.checkNotNullParameter(list, "models");
        // Built fresh, so the incoming list is left untouched.
        ArrayList arrayList = new ArrayList();
        // An empty list means no images and no placeholders, so the empty-state entry replaces the
        // camera entry; either way exactly one fixed entry comes first.
        if (list.isEmpty()) {
            items.EmptyImageModel emptyModel = new items.EmptyImageModel();
            emptyModel.id("EmptyImageEpoxyModel");
            emptyModel.spanSizeOverride = new callbacks.IndexedCallback(29);
            ImagePickerClickListener clickListener = new ImagePickerClickListener(this, 0);
            // onMutation is called before each field write so that Epoxy can detect a change made
            // after the model was added.
            emptyModel.onMutation();
            emptyModel.clickListener = new WrappedEpoxyModelClickListener(clickListener);
            arrayList.add(emptyModel);
        } else {
            items.CameraModel cameraModel = new items.CameraModel();
            cameraModel.id("CameraModelView");
            ImagePickerClickListener cameraClickListener = new ImagePickerClickListener(this, 1);
            cameraModel.onMutation();
            cameraModel.clickListener = new WrappedEpoxyModelClickListener(cameraClickListener);
            arrayList.add(cameraModel);
        }
        arrayList.addAll(list);
        // Drops null entries before the list is handed on; e.g. [camera, image, null] arrives as
        // [camera, image].
        super.addModels(CollectionsKt.toList(CollectionsKt.filterNotNull(arrayList)));
    }

    @Override // com.airbnb.epoxy.paging3.PagingDataEpoxyController
    public EpoxyModel buildItemModel(int position, gallerydata.GalleryImage image) {
        EpoxyModelWithHolder itemModel;
        // Paging passes null for a slot whose item has not loaded yet, and that slot is shown as a
        // loading placeholder.
        if (image == null) {
            itemModel = new items.LoadingModel();
            itemModel.id("LoadingEpoxyModel");
        } else {
            items.ImageModel imageModel = new items.ImageModel();
            imageModel.onMutation();
            imageModel.imageUri = image.uri;
            imageModel.setDetails(image.details);
            ImagePickerClickListener clickListener = new ImagePickerClickListener(this, 2);
            imageModel.onMutation();
            imageModel.clickListener = new WrappedEpoxyModelClickListener(clickListener);
            itemModel = imageModel;
        }
        return itemModel;
    }

    @Override // com.airbnb.epoxy.paging3.PagingDataEpoxyController
    public Object submitData(PagingData<gallerydata.GalleryImage> pagingData, Continuation<? super Unit> continuation) {
        Object submitData = super.submitData(pagingData, continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends; any other result is reported
        // as Unit.
        return submitData == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? submitData : Unit.INSTANCE;
    }
}
