package items;

import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.i0_2;

import coil.ImageViews;

import ixvelio.app.magiccut.R;

/** Model of an image tile of a picker's grid (generated): the image at imageUri; a tap goes to clickListener. */
public final class ImageModel extends i0_2<ImageHolder> {
    public Uri imageUri;
    public View.OnClickListener clickListener;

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
    }
}
