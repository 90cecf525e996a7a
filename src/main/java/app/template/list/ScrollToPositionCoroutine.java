/*
 * A coroutine body that scrolls the activity's category list to a fixed position. create copies
 * the captured position and activity into each new instance. invoke builds such an instance and
 * runs it straight away with Unit as its input, without suspending.
 */
package app.template.list;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import ixvelio.app.magiccut.screen.home.list.TemplateListActivity;

public final class ScrollToPositionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TemplateListActivity activity;
    public final int position;

    public ScrollToPositionCoroutine(int i, Continuation continuation, TemplateListActivity templateListActivity) {
        super(2, continuation);
        this.activity = templateListActivity;
        this.position = i;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows if the coroutine was resumed with a failure, so the scroll runs only after
        // a successful start.
        kotlin.ResultKt.throwOnFailure(obj);
        int flags = TemplateListActivity.FLAGS;
        this.activity.getBinding().categoryList.g0(this.position);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScrollToPositionCoroutine(this.position, continuation, this.activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToPositionCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
