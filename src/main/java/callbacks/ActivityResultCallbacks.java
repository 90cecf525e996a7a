/*
 * Turns an activity result into follow-up work; only kind 2 reads the result, and every other kind
 * does nothing with it.
 */
package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.templates.TemplatePickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Result callbacks that the release build merged into one class. Kind 0 is BaseActivity's
 * save-image screen, whose result asks for nothing more. Kind 2 is the premium screen opened for
 * a pro template: once it returns OK, the template selection that opened it runs again.
 */
public final class ActivityResultCallbacks implements ActivityResultCallback<Object> {
    public final Object owner;
    public final int kind;

    public ActivityResultCallbacks(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 2) {
            // For this kind, owner must be a TemplatePickerActivity.
            TemplatePickerActivity activity = (TemplatePickerActivity) owner;
            Function0<Unit> action = activity.getPendingAction();
            // The action is cleared before it runs, even when the result is not OK. A cancelled
            // premium screen therefore drops the selection, and no later result can repeat it.
            activity.setPendingAction(null);
            if (action != null && ((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                action.invoke();
            }
        }
    }
}
