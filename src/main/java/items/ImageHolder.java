/*
 * Keeps the tile's root view as an ImageView when Epoxy binds the holder; any other root view
 * throws ClassCastException.
 */
package items;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;

/** Holder of an image tile's view (layout item_image). */
public final class ImageHolder extends EpoxyHolder {
    public ImageView image;

    @Override
    protected void bindView(View itemView) {
        image = (ImageView) itemView;
    }
}
