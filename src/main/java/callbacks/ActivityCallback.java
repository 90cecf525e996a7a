/*
 * Adapts an error dialog's button to a Kotlin Function1. invoke casts its argument to ErrorState,
 * reports it to the activity's onErrorStateHandled and returns Unit; any other argument type makes
 * the cast throw.
 */
package callbacks;

import base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import state.ErrorState;

/**
 * The actions of an error dialog's buttons (kind 4 negative, 5 positive): either choice reports
 * the error state as handled to the activity.
 */
public final class ActivityCallback implements Function1<Object, Unit> {
    public final BaseActivity activity;
    public final int kind;

    public ActivityCallback(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object errorState) {
        this.activity.onErrorStateHandled((ErrorState) errorState);
        return Unit.INSTANCE;
    }
}
