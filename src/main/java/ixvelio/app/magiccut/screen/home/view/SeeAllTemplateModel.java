/*
 * Epoxy model that inflates home_template_see_all_view and attaches its click listener only while
 * bound.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.magiccut.R;

/** Model of the "see all" card that ends a home row. */
public final class SeeAllTemplateModel extends EpoxyModel<View> {
    public View.OnClickListener clickListener;

    @Override
    public View buildView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.home_template_see_all_view, parent, false);
    }

    @Override
    public void bind(View view) {
        // There are no required attributes: a null listener leaves the card without a click
        // action.
        view.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(View view) {
        // Clearing the listener keeps a reused view from running a former row's see-all.
        view.setOnClickListener(null);
    }
}
