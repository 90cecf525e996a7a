/*
 * Reacts to values collected by BaseActivity.observeState by calling back into the activity: error
 * states become dialogs, and loading events open or close the loading dialog.
 */
package base;

import callbacks.ActivityCallback;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import events.HideLoading;
import events.LoadingEvent;
import events.MessageEvent;
import events.ShowLoading;

import state.ErrorState;
import state.ErrorStateNone;
import state.UiEvent;

/**
 * One Function1 with two bodies. Type 0 takes ErrorState values, and any other type takes LoadingEvent
 * events. observeState wires 0 to the error-state flow and 1 to the event flow.
 */
public final class ErrorStateHandler extends Lambda implements Function1 {

    public final int type;
    public final BaseActivity activity;

    public ErrorStateHandler(BaseActivity activity, int type) {
        super(1);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.type) {
            case 0:
                ErrorState errorState = (ErrorState) argument;
                Intrinsics.checkNotNullParameter(errorState, "it");
                // A UiEvent first clears the tracked dialogs and then shows the error dialog, with
                // ActivityCallback codes 4 and 5 as the negative and positive actions.
                // ErrorStateNone only clears dialogs, and any other ErrorState does nothing here.
                if (errorState instanceof UiEvent) {
                    BaseActivity activity = this.activity;
                    activity.dismissDialogs();
                    activity.showErrorDialog((UiEvent) errorState, new ActivityCallback(activity, 4), new ActivityCallback(activity, 5));
                } else if (Intrinsics.areEqual(errorState, ErrorStateNone.INSTANCE)) {
                    this.activity.dismissDialogs();
                }
                // A Function1 must still return a value, and Unit.INSTANCE is Kotlin's empty
                // result.
                return Unit.INSTANCE;
            default:
                LoadingEvent uiEvent2 = (LoadingEvent) argument;
                Intrinsics.checkNotNullParameter(uiEvent2, "it");
                BaseActivity activity2 = this.activity;
                // ShowLoading goes through common.UiHelpers. A MessageEvent shows a loading dialog
                // titled with its message string, but only once the activity is at least STARTED.
                // HideLoading closes loadingDialog alone. Any other event is ignored.
                if (uiEvent2 instanceof ShowLoading) {
                    common.UiHelpers.showLoading(activity2);
                } else if (uiEvent2 instanceof MessageEvent) {
                    String string = activity2.getString(((MessageEvent) uiEvent2).messageId);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    activity2.showLoadingIfStarted(string);
                } else if (uiEvent2 instanceof HideLoading) {
                    activity2.dismissLoadingDialog();
                }
                return Unit.INSTANCE;
        }
    }
}
