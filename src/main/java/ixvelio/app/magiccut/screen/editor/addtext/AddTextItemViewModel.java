/*
 * Carries one TextItem, a selection flag and a click listener from the controller to an
 * AddTextStyleItemView. The controller writes the public fields and then calls addTo, which
 * requires the item to have been set. A full bind copies all three values into the view, and a
 * bind with a previous model copies only those that changed. handlePostBind then calls the view's
 * bind to draw them. equals and hashCode compare the item and the flag, but for the listener they
 * compare only whether it is null.
 */
package ixvelio.app.magiccut.screen.editor.addtext;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import hashing.HashCodes;

import java.util.BitSet;

import ixvelio.app.magiccut.screen.editor.common.TextItem;

public final class AddTextItemViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * Only bit 0, for item, is read in this class.
     */
    public final BitSet assignedFlags = new BitSet(3);
    public View.OnClickListener clickListener = null;
    public TextItem item;
    public boolean itemSelected = false;

    @Override
    public final void addTo(EpoxyController controller) {
        // The model is added before the item check, so a missing item throws after registration.
        controller.addInternal(this);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object obj) {
        AddTextStyleItemView addTextStyleItemView = (AddTextStyleItemView) obj;
        addTextStyleItemView.setClickListener(this.clickListener);
        addTextStyleItemView.setItemSelected(this.itemSelected);
        addTextStyleItemView.setItem(this.item);
    }

    // Binds only the values that differ from the previously bound model.
    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        AddTextStyleItemView addTextStyleItemView = (AddTextStyleItemView) obj;
        // With no previous model of this type to compare against, every value is pushed.
        if (!(previousModel instanceof AddTextItemViewModel)) {
            bind(addTextStyleItemView);
            return;
        }
        AddTextItemViewModel addTextItemViewModel = (AddTextItemViewModel) previousModel;
        View.OnClickListener onClickListener = this.clickListener;
        // Only a change between null and non-null counts here. Two different non-null listeners
        // are treated as the same.
        if ((onClickListener == null) != (addTextItemViewModel.clickListener == null)) {
            addTextStyleItemView.setClickListener(onClickListener);
        }
        boolean z = this.itemSelected;
        if (z != addTextItemViewModel.itemSelected) {
            addTextStyleItemView.setItemSelected(z);
        }
        TextItem textItem = this.item;
        // Null-safe comparison: a null item differs from a non-null one, and two nulls count as
        // equal.
        if (textItem == null ? addTextItemViewModel.item != null : !textItem.equals(addTextItemViewModel.item)) {
            addTextStyleItemView.setItem(this.item);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        AddTextStyleItemView addTextStyleItemView = new AddTextStyleItemView(context, null);
        // -2 is WRAP_CONTENT, so the item sizes to its text in both directions.
        addTextStyleItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return addTextStyleItemView;
    }

    @Override
    public final int getDefaultLayout() {
        // No layout resource exists, because buildView creates the view in code. Anything that
        // asks for a layout id fails here.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i) {
        // Returns the full span count it is given, so the item would fill a row. The controller
        // sets spanSizeOverride, which Epoxy consults instead.
        return i;
    }

    @Override
    public final int getViewType() {
        // A single constant view type, so Epoxy can reuse any AddTextStyleItemView for this model.
        return 0;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddTextItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AddTextItemViewModel addTextItemViewModel = (AddTextItemViewModel) obj;
        addTextItemViewModel.getClass();
        TextItem textItem = this.item;
        if (textItem == null ? addTextItemViewModel.item != null : !textItem.equals(addTextItemViewModel.item)) {
            return false;
        }
        if (this.itemSelected != addTextItemViewModel.itemSelected) {
            return false;
        }
        return (this.clickListener == null) == (addTextItemViewModel.clickListener == null);
    }

    @Override
    public final int hashCode() {
        int hash = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        TextItem textItem = this.item;
        // The listener adds only 1 or 0, in line with equals, which looks only at its presence.
        return ((hash + (textItem != null ? textItem.hashCode() : 0)) * 31 + (this.itemSelected ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "AddTextItemViewModel_{item_TextItem=" + this.item + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        ((AddTextStyleItemView) obj).setClickListener(null);
    }

    @Override
    public final void handlePreBind(Object obj, int i) {
        AddTextStyleItemView addTextStyleItemView = (AddTextStyleItemView) obj;
        s(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        AddTextStyleItemView addTextStyleItemView = (AddTextStyleItemView) obj;
        s(i, "The model was changed during the bind call.");
        // The setters only store values, so the view is drawn here, after every field has been
        // set.
        addTextStyleItemView.bind();
    }
}
