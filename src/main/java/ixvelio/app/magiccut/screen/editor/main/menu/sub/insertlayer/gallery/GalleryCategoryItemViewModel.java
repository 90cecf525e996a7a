/*
 * Describes one gallery category entry in an Epoxy list and binds it to a GalleryCategoryView
 * built in code. The model holds the title, selection and click listener, and bind copies them
 * onto the view's fields. handlePostBind then pushes those fields onto the view's inflated
 * binding, so the text, selected state and click handling change only after that last step. equals
 * and hashCode use the same three values, counting the listener only by whether it is set, which
 * lets Epoxy skip rebinding unchanged entries.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import java.util.BitSet;

public final class GalleryCategoryItemViewModel extends EpoxyModel implements GeneratedModel {
    public WrappedEpoxyModelClickListener clickListener;
    public boolean itemSelected;
    /**
     * Bit 0 records that a title was supplied, and addTo fails while it is clear.
     */
    public final BitSet requiredFlags = new BitSet(3);
    public String title;

    public GalleryCategoryItemViewModel() {
        this.itemSelected = false;
        this.clickListener = null;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(Object obj, int position) {
        // Throws if any field changed after the model was added to a controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(Object obj, int position) {
        GalleryCategoryView galleryCategoryView = (GalleryCategoryView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Reads the view's own fields, which bind set earlier, so values that bind chose not to
        // push again are still applied from what the view already holds.
        databinding.TitledItemBinding binding = galleryCategoryView.binding;
        binding.titleView.setText(galleryCategoryView.title);
        binding.root.setSelected(galleryCategoryView.itemSelected);
        galleryCategoryView.setOnClickListener(galleryCategoryView.clickListener);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
        addWithDebugValidation(epoxyController);
        // The check runs after addInternal, so the exception is thrown with the model already in
        // the controller's list.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        GalleryCategoryView galleryCategoryView = (GalleryCategoryView) obj;
        // With no earlier model of this type to compare against, every field is pushed.
        if (!(previouslyBoundModel instanceof GalleryCategoryItemViewModel)) {
            galleryCategoryView.setClickListener(this.clickListener);
            galleryCategoryView.setItemSelected(this.itemSelected);
            galleryCategoryView.setTitle(this.title);
            return;
        }
        GalleryCategoryItemViewModel galleryCategoryItemViewModel = (GalleryCategoryItemViewModel) previouslyBoundModel;
        WrappedEpoxyModelClickListener clickListener = this.clickListener;
        // Listeners are compared only by presence, so swapping one non-null listener for another
        // pushes nothing; equals and hashCode follow the same rule.
        if (clickListener == null != (galleryCategoryItemViewModel.clickListener == null)) {
            galleryCategoryView.setClickListener(clickListener);
        }
        boolean itemSelected = this.itemSelected;
        if (itemSelected != galleryCategoryItemViewModel.itemSelected) {
            galleryCategoryView.setItemSelected(itemSelected);
        }
        String title = this.title;
        String previousTitle = galleryCategoryItemViewModel.title;
        // The title is pushed only when it differs: "A" after "A", or null after null, returns
        // early, while "A" after "B" reaches setTitle.
        if (title != null) {
            if (title.equals(previousTitle)) {
                return;
            }
        } else if (previousTitle == null) {
            return;
        }
        galleryCategoryView.setTitle(this.title);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GalleryCategoryItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        GalleryCategoryItemViewModel galleryCategoryItemViewModel = (GalleryCategoryItemViewModel) obj;
        galleryCategoryItemViewModel.getClass();
        String title = this.title;
        if (title == null ? galleryCategoryItemViewModel.title != null : !title.equals(galleryCategoryItemViewModel.title)) {
            return false;
        }
        return this.itemSelected == galleryCategoryItemViewModel.itemSelected && (this.clickListener == null) == (galleryCategoryItemViewModel.clickListener == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj) {
        GalleryCategoryView galleryCategoryView = (GalleryCategoryView) obj;
        galleryCategoryView.setClickListener(this.clickListener);
        galleryCategoryView.setItemSelected(this.itemSelected);
        galleryCategoryView.setTitle(this.title);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        GalleryCategoryView galleryCategoryView = new GalleryCategoryView(viewGroup.getContext());
        // -2 is WRAP_CONTENT for both width and height.
        galleryCategoryView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return galleryCategoryView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        int listenerHash = 0;
        int baseHash = hashing.HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String title = this.title;
        // Folds in the title hash, the selection bit and the listener-presence bit with factor 31;
        // e.g. base 5, null title, selected and listener set gives ((5+0)*31+1)*31+1 = 4837.
        int hashCode = (((baseHash + (title != null ? title.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31;
        if (this.clickListener != null) {
            listenerHash = 1;
        }
        return hashCode + listenerHash;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        // Views come only from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final int getSpanSize(int totalSpanCount) {
        // Always spans every column, e.g. a 3-column grid gives 3, so each category fills its own
        // row.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Clears only the view's stored listener field; the next handlePostBind attaches whatever bind
     * has set by then.
     */
    @Override // com.airbnb.epoxy.GeneratedModel
    public final void unbind(Object obj) {
        ((GalleryCategoryView) obj).setClickListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        return "GalleryCategoryItemViewModel_{title_String=" + this.title + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
