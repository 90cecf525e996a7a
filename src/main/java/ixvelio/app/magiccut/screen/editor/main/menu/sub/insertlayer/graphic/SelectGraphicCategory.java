/*
 * A coroutine body, launched from the item list's scroll listener, that maps an item position to
 * its category and selects that category. It looks up the item at $index in the item controller,
 * then finds the first category whose id equals that item's category. If that category is not
 * already selected, it selects it and passes the category's index to the category recycler.
 * Setting the selection triggers a category rebuild through the controller's observer.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.util.Iterator;

import ik.ItemModel;
import model.Identifiable;

import kotlin.jvm.internal.Intrinsics;

public final class SelectGraphicCategory extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $index;
    public final BaseGraphicMenu this$0;

    /**
     * The lambda takes two arguments, the scope and the continuation. The instance built for
     * launch has a null continuation, and create makes a fresh copy bound to the real one.
     */
    public SelectGraphicCategory(int $index, BaseGraphicMenu baseGraphicMenu, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$index = $index;
        this$0 = baseGraphicMenu;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectGraphicCategory) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SelectGraphicCategory($index, this$0, continuation);
    }

    // Selects and scrolls to the category of the item at $index
    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in. The body has no suspension point, so it runs in one pass
        // and always returns Unit, never coroutine_suspended.
        kotlin.ResultKt.throwOnFailure($result);
        int index = $index;
        BaseGraphicMenu baseGraphicMenu = this$0;
        // Out-of-range positions, including the -1 that the scroll listener reports when no view
        // is found, end the job with no changes.
        if (index < 0 || index >= baseGraphicMenu.getItemController().getItems().size()) {
            return Unit.INSTANCE;
        }
        // A linear search in which the first match wins: for example, category ids [a, b, c] and
        // an item in b give categoryIndex 1, and no match gives -1.
        Iterator iterator = baseGraphicMenu.getCategoryController().getItems().iterator();
        int i2 = 0;
        int categoryIndex;
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (Intrinsics.areEqual(((Identifiable) next).getId(), ((ItemModel) baseGraphicMenu.getItemController().getItems().get(index)).getCategory())) {
                    categoryIndex = i2;
                    break;
                }
                i2++;
            } else {
                categoryIndex = -1;
                break;
            }
        }

        Integer num = new Integer(categoryIndex);
        // A negative index becomes null, so nothing is selected for an item whose category is not
        // listed.
        if (!(num.intValue() >= 0)) {
            num = null;
        }
        if (num != null) {
            int intValue = num.intValue();
            Object t = baseGraphicMenu.getCategoryController().getItems().get(intValue);
            Identifiable category = (Identifiable) t;
            // An unchanged selection is skipped, so no rebuild is requested, and the recycler
            // receives the index only when the selection actually changes.
            if (!Intrinsics.areEqual(baseGraphicMenu.getCategoryController().getSelectedItem(), category)) {
                baseGraphicMenu.getCategoryController().setSelectedItem(category);
                baseGraphicMenu.getCategoryRecycler().g0(intValue);
            }
        }
        return Unit.INSTANCE;
    }
}
