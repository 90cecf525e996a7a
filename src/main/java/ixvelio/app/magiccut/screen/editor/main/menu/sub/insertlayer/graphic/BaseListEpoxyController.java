/*
 * Shared state for the Epoxy list controllers: the item list, a two-argument click callback and
 * the selected item. Each is held in a RebuildObserver delegate, so setting any of them requests a
 * new model build. Subclasses read these values in buildModels. The properties array supplies the
 * KProperty objects that the delegates are called with, in the order 0, 1, 2.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import com.airbnb.epoxy.EpoxyController;

import kotlin.collections.EmptyList;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListEpoxyController<T> extends EpoxyController {

    /**
     * Entries 0, 1 and 2 belong to items, callback and selectedItem, and each getter and setter
     * passes its own entry to its delegate.
     */
    static final kotlin.reflect.KProperty[] properties = {
            new MutablePropertyReference1Impl(BaseListEpoxyController.class, "items", "getItems()Ljava/util/List;", 0),
            kotlin.jvm.internal.Reflection.mutableProperty1(new MutablePropertyReference1Impl(BaseListEpoxyController.class, "callback", "getCallback()Lkotlin/jvm/functions/Function2;", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new MutablePropertyReference1Impl(BaseListEpoxyController.class, "selectedItem", "getSelectedItem()Ljava/lang/Object;", 0)),
    };

    public static final int $stable = 8;

    /**
     * Only items start from a given value (EmptyList.INSTANCE). Callback and selected item start as null, so
     * their getters can return null until set.
     */
    private final kotlin.properties.ReadWriteProperty itemsDelegate = new RebuildObserver(EmptyList.INSTANCE, this, 0);
    private final kotlin.properties.ReadWriteProperty callbackDelegate = new RebuildObserver(null, this, 1);
    private final kotlin.properties.ReadWriteProperty selectedItemDelegate = new RebuildObserver(null, this, 2);

    public final List<T> getItems() {
        return (List) itemsDelegate.getValue(this, properties[0]);
    }

    /**
     * A null list is rejected, so pass an empty list to clear. Setting a list equal to the current
     * one still requests a rebuild, because the observer never compares the old and new values.
     */
    public final void setItems(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        itemsDelegate.setValue(this, properties[0], list);
    }

    public final kotlin.jvm.functions.Function2 getCallback() {
        return (kotlin.jvm.functions.Function2) callbackDelegate.getValue(this, properties[1]);
    }

    public final void setCallback(kotlin.jvm.functions.Function2 callback) {
        callbackDelegate.setValue(this, properties[1], callback);
    }

    public final T getSelectedItem() {
        return (T) selectedItemDelegate.getValue(this, properties[2]);
    }

    /**
     * Subclasses compare the selection with equals in buildModels, so any value equal to a listed
     * item marks that item as selected.
     */
    public final void setSelectedItem(T t) {
        selectedItemDelegate.setValue(this, properties[2], t);
    }
}
