/*
 * An Epoxy model for one category label that creates TemplateCategoryItemView in code and copies
 * its title, selection and click listener into it. Binding happens in two phases. bind only sets
 * the view's fields, and handlePostBind then pushes them into the text, the selected state and the
 * click handler. equals, hashCode and the diffing bind compare the click listener only by whether
 * it is null. So replacing one non-null listener with another is not treated as a change.
 */
package app.template.list;

import android.view.View;
import android.view.ViewGroup;

import app.binding.TextItemBinding;
import hashing.HashCodes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import java.util.BitSet;

public final class TemplateCategoryItemViewModel extends EpoxyModel implements GeneratedModel {

    /**
     * addTo requires bit 0, which stands for a title having been set.
     */
    public final BitSet flags = new BitSet(3);
    public String title;
    public boolean itemSelected = false;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final View buildView(ViewGroup group) {
        View view = new TemplateCategoryItemView(group.getContext());
        // -2 is WRAP_CONTENT, for both width and height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));

        return view;
    }

    @Override
    public final int getDefaultLayout() {
        // Views always come from buildView, so the model has no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int getSpanSize(int spanCount) {
        // Returning the full spanCount makes each item fill a whole row in a grid layout.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final String toString() {
        return "TemplateCategoryItemViewModel_{title_String="
                + title
                + ", itemSelected_Boolean="
                + itemSelected
                + ", clickListener_OnClickListener="
                + clickListener
                + "}"
                + super.toString();
    }

    @Override
    public final void handlePreBind(Object object, int position) {
        s(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        TemplateCategoryItemView view = (TemplateCategoryItemView) object;
        s(position, "The model was changed during the bind call.");
        TextItemBinding binding = view.binding;
        binding.title.setText(view.title);
        binding.root.setSelected(view.itemSelected);
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        // The title check runs after the model has already been added to the controller. So a
        // missing title throws only after addInternal and the debug validation have run.
        epoxyController.addInternal(this);
        addWithDebugValidation(epoxyController);
        if (!flags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object object) {
        TemplateCategoryItemView view = (TemplateCategoryItemView) object;
        view.setClickListener(clickListener);
        view.setItemSelected(itemSelected);
        view.setTitle(title);
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        TemplateCategoryItemView view = (TemplateCategoryItemView) object;
        // A previous model of another type gives nothing to compare against, so all three fields
        // are set.
        if (!(previousModel instanceof TemplateCategoryItemViewModel)) {
            view.setClickListener(clickListener);
            view.setItemSelected(itemSelected);
            view.setTitle(title);
            return;
        }
        TemplateCategoryItemViewModel that = (TemplateCategoryItemViewModel)previousModel;
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        if (itemSelected != that.itemSelected) {
            view.setItemSelected(itemSelected);
        }
        // This title comparison is null-safe: two null titles count as equal, and a null title
        // never equals a non-null one.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            view.setTitle(title);
        }
    }

    /**
     * Clearing the listener on unbind keeps a recycled view from firing the old model's click.
     */
    @Override
    public final void unbind(Object object) {
        ((TemplateCategoryItemView) object).setClickListener(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof TemplateCategoryItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TemplateCategoryItemViewModel that = (TemplateCategoryItemViewModel) o;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (itemSelected != that.itemSelected) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from HashCodes.combine over the superclass hash. Title, selection and
        // listener presence are then folded in, matching exactly the fields that equals compares.
        int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (itemSelected ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }
}
