/*
 * Epoxy model that inflates home_cutout_view as an ImageView, loads the uri into it through
 * ImageViews.load and attaches the click listener while bound.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;

import java.util.BitSet;

import coil.ImageViews;

import ixvelio.app.magiccut.R;

/** Model of the cutout card at the top of home: the cutout image; bit 0 of setFlags marks an assigned uri. */
public final class CutoutModel extends EpoxyModel<ImageView> {
    public final BitSet setFlags = new BitSet(2);
    public Uri uri;
    public View.OnClickListener clickListener;

    @Override
    public void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
        // The check runs after the model has been added. Assigning uri directly does not set bit
        // 0, so whoever sets uri must also mark the bit, or adding the model throws.
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setUri");
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.home_cutout_view, parent, false);
    }

    @Override
    public void bind(ImageView view) {
        ImageViews.load(view, uri);
        view.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(ImageView view) {
        // Clears the listener so a reused view does not keep firing this model's action.
        view.setOnClickListener(null);
    }
}
