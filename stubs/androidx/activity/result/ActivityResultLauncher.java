package androidx.activity.result;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Stand-in for androidx.activity.result.ActivityResultLauncher (activity, an AAR no registry serves
 * as a jar). a(input) is launch (the real name kept too): the contract's intent is started for a result under this
 * launcher's request code (a permission request goes to requestPermissions), and
 * ComponentActivity hands the result to its callback.
 */
public final class ActivityResultLauncher<I> {
    private final ComponentActivity activity;
    private final ActivityResultContract<I, ?> contract;
    private final int requestCode;

    public ActivityResultLauncher(ComponentActivity activity, ActivityResultContract<I, ?> contract, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.requestCode = requestCode;
    }

    public void launch(I input) {
        a(input);
    }

    public void a(I input) {
        android.content.Intent intent = contract.createIntent(activity, input);
        // The launcher always asks, even for a permission already held, while androidx answers at
        // once from the contract's synchronous result.
        if (ActivityResultContracts.RequestPermission.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            activity.requestPermissions(intent.getStringArrayExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSIONS), requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
