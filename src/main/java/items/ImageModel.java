/*
 * Epoxy model of one picker tile. bind loads imageUri into the holder's ImageView, attaches
 * clickListener and sets details as the content description. Each model creates a new ImageHolder
 * for layout item_image.
 */
package items;

import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import coil.ImageViews;

import ixvelio.app.magiccut.R;

/**
 * Model of an image tile of a picker's grid (generated): the image at imageUri, described by its
 * details; a tap goes to clickListener.
 */
public final class ImageModel extends EpoxyModelWithHolder<ImageHolder> {
    public Uri imageUri;
    public View.OnClickListener clickListener;
    public String details;

    public ImageModel setDetails(String details) {
        // onMutation runs before the field changes, so Epoxy can check that the model is not
        // altered after it has been added to a controller.
        onMutation();
        this.details = details;
        return this;
    }

    @Override
    protected ImageHolder createNewHolder(ViewParent parent) {
        return new ImageHolder();
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_image;
    }

    @Override
    public void bind(ImageHolder holder) {
        ImageViews.load(holder.image, imageUri);
        holder.image.setOnClickListener(clickListener);
        holder.image.setContentDescription(details);
    }
}
