package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

/** Stand-in for androidx.activity.result.contract.ActivityResultContracts (activity, an AAR no registry serves as a jar). */
public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    /** Starts the given intent; the result is its result code and data. */
    public static final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
        @Override
        public Intent createIntent(Context context, Intent input) {
            return input;
        }

        @Override
        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
    }
}
