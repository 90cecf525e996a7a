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

    /**
     * Asks for one permission; the result says whether it was granted. The launcher hands the
     * request to Activity.requestPermissions, as androidx's activity does for this action.
     */
    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {
        /**
         * androidx keeps these three constants on RequestMultiplePermissions, not on
         * RequestPermission.
         */
        public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
        public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
        public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

        @Override
        public Intent createIntent(Context context, String input) {
            return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[]{input});
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            // resultCode is ignored here, while androidx returns false for any result other than
            // RESULT_OK.
            int[] results = intent == null ? null : intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
            return results != null && results.length > 0 && results[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
    }
}
