/*
 * Builds a grid of text-style choices, one Epoxy model for each TextItem. The item list, the
 * selected id and the click callback are held in ControllerProperty delegates. They are indexed
 * through $$delegatedProperties, where slot 0 is items, 1 is selectedId and 2 is callbacks.
 * buildModels marks as selected the model whose id equals selectedId. A click stores the clicked
 * item's id as the selection and then passes the item to the callback.
 */
package ixvelio.app.magiccut.screen.editor.addtext;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyController;

import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.functions.Function1;

import java.util.BitSet;
import java.util.List;

import listeners.ItemClickListener;

import kotlin.reflect.KProperty;


import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import ixvelio.app.magiccut.screen.editor.common.TextItem;

import spans.SpanSizeCallbacks;

import kotlin.collections.EmptyList;
import ixvelio.app.magiccut.screen.editor.main.menu.main.ControllerProperty;

public final class AddTextAllStyleController extends EpoxyController {
    static final KProperty[] $$delegatedProperties;
    public static final int $stable;
    private final ReadWriteProperty callbacksDelegate;
    private final ReadWriteProperty itemsDelegate;
    private final ReadWriteProperty selectedIdDelegate;

    static {
        MutablePropertyReference1Impl itemsProperty = new MutablePropertyReference1Impl(AddTextAllStyleController.class, "items", "getItems()Ljava/util/List;", 0);
        // The array order must match the indexes used by the getters and setters below. Swapping
        // two entries would hand each delegate the wrong property.
        $$delegatedProperties = new KProperty[]{itemsProperty, Reflection.mutableProperty1(new MutablePropertyReference1Impl(AddTextAllStyleController.class, "selectedId", "getSelectedId()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AddTextAllStyleController.class, "callbacks", "getCallbacks()Lkotlin/jvm/functions/Function1;", 0))};
        $stable = 8;
    }

    public AddTextAllStyleController() {
        EmptyList emptyItems = EmptyList.INSTANCE;
        // Items start as the empty list, so buildModels adds no models until setItems is called.
        // selectedId and callbacks start as null.
        this.itemsDelegate = new ControllerProperty(emptyItems, this, 0);
        this.selectedIdDelegate = new ControllerProperty((Object) null, this, 1);
        this.callbacksDelegate = new ControllerProperty((Object) null, this, 2);
    }

    // Each style item takes a single span.
    private static final int getSpanSize$lambda$1(int totalSpanCount, int position, int itemCount) {
        return 1;
    }

    /**
     * Whatever the counts, the result is 1, so each style takes one cell of the grid.
     */
    public static int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return getSpanSize$lambda$1(totalSpanCount, position, itemCount);
    }

    private static final void onItemClick$lambda$0(AddTextAllStyleController addTextAllStyleController, TextItem textItem, View view) {
        Intrinsics.checkNotNullParameter(addTextAllStyleController, "this$0");
        Intrinsics.checkNotNullParameter(textItem, "$item");
        // The selection is updated before the callback runs, so the callback already sees the new
        // selectedId. A null callback only changes the selection.
        addTextAllStyleController.setSelectedId(textItem.getId());
        Function1 callbacks = addTextAllStyleController.getCallbacks();
        if (callbacks != null) {
            callbacks.invoke(textItem);
        }
    }

    /**
     * The view argument is passed along but does not affect the outcome.
     */
    public static void onItemClick(AddTextAllStyleController controller, TextItem item, View view) {
        onItemClick$lambda$0(controller, item, view);
    }

    @Override
    public void buildModels() {
        for (TextItem textItem : getItems()) {
            AddTextItemViewModel itemModel = new AddTextItemViewModel();
            itemModel.id(textItem.getId());
            // Bit 0 records that item was assigned. Without it, addTo throws "A value is required
            // for setItem".
            BitSet bitSet = itemModel.assignedFlags;
            bitSet.set(0);
            // onMutation is called before each field write, so Epoxy can detect a model changed
            // after it was added.
            itemModel.onMutation();
            itemModel.item = textItem;
            // areEqual is null-safe. When selectedId is null, only an item whose id is also null
            // would count as selected.
            boolean h = Intrinsics.areEqual(textItem.getId(), getSelectedId());
            itemModel.onMutation();
            itemModel.itemSelected = h;
            ItemClickListener clickListener = new ItemClickListener(1, this, textItem);
            itemModel.onMutation();
            itemModel.clickListener = clickListener;
            itemModel.spanSizeOverride = new SpanSizeCallbacks(28);
            // Adding the model here hands it to this controller for the current build pass.
            itemModel.addTo(this);
        }
    }

    public final Function1 getCallbacks() {
        return (Function1) this.callbacksDelegate.getValue(this, $$delegatedProperties[2]);
    }

    public final List<TextItem> getItems() {
        return (List) this.itemsDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final String getSelectedId() {
        return (String) this.selectedIdDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setCallbacks(Function1 callbacks) {
        this.callbacksDelegate.setValue(this, $$delegatedProperties[2], callbacks);
    }

    public final void setItems(List<TextItem> list) {
        // Null is rejected. Pass an empty list to clear the grid.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.itemsDelegate.setValue(this, $$delegatedProperties[0], list);
    }

    public final void setSelectedId(String str) {
        this.selectedIdDelegate.setValue(this, $$delegatedProperties[1], str);
    }
}
