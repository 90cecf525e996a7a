/*
 * Shows the save screen's ad view again, and mirrors HideAdViewCoroutine. create binds the stored
 * activity to a new continuation, and invoke builds that copy and runs it at once. invokeSuspend
 * never suspends: it rethrows a failed result, sets the binding's adView to VISIBLE and completes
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

public final class ShowAdViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SaveImageActivity activity;

    public ShowAdViewCoroutine(SaveImageActivity saveImageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = saveImageActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowAdViewCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowAdViewCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the result is thrown before the visibility changes.
        kotlin.ResultKt.throwOnFailure(result);
        SaveImageActivity saveImageActivity = this.activity;
        int mode = SaveImageActivity.DEFAULT_MODE;
        View adView = saveImageActivity.getBinding().adView;
        // VISIBLE restores the view to layout and drawing after a hide has set it to GONE.
        adView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
