/*
 * A suspend lambda without suspension points that hides the save screen's ad view. create binds
 * the stored activity to a new continuation, and invoke builds that copy and runs it at once.
 * invokeSuspend rethrows a failed result, then sets the binding's adView to GONE and completes
 * with Unit.
 */
package app.rating;

import android.view.View;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.magiccut.dialog.SaveImageActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HideAdViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SaveImageActivity activity;

    public HideAdViewCoroutine(SaveImageActivity saveImageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = saveImageActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HideAdViewCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HideAdViewCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the result is thrown here, before the view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        SaveImageActivity saveImageActivity = this.activity;
        int mode = SaveImageActivity.DEFAULT_MODE;
        View adView = saveImageActivity.getBinding().adView;
        // GONE also removes the view from layout, unlike INVISIBLE.
        adView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
