package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

/**
 * Stand-in for androidx.fragment.app.DialogFragment (fragment, an AAR no registry serves as a
 * jar): its view is shown in a real android.app.Dialog (U0, the name the release build reads),
 * made before onCreateView, shown at K (onStart) and dismissed with the fragment. A dialog the
 * user cancels removes its fragment. Obfuscated names as the callers use them: b0 = setCancelable,
 * d0 = show, W = dismiss, X = dismissInternal; the Kotlin callers' real names are kept too.
 */
public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public Dialog U0;
    private boolean cancelable = true;
    private boolean dismissed;

    public final void b0(boolean cancelable) {
        this.cancelable = cancelable;
        if (U0 != null) {
            U0.setCancelable(cancelable);
        }
    }

    public final void setCancelable(boolean cancelable) {
        b0(cancelable);
    }

    public final void d0(FragmentManager manager, String tag) {
        dismissed = false;
        // The fragment is added at once here, where androidx commits a transaction that runs later
        // on the main thread.
        manager.add(this, 0, tag);
    }

    public final void show(FragmentManager manager, String tag) {
        d0(manager, tag);
    }

    public final void W() {
        X(false, false);
    }

    public final void X(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (U0 != null) {
            U0.setOnDismissListener(null);
            U0.dismiss();
            if (!fromOnDismiss) {
                onDismiss(U0);
            }
        }
        if (manager != null) {
            manager.remove(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        X(true, true);
    }

    @Override
    public void K() {
        if (U0 != null) {
            U0.show();
        }
    }

    @Override
    void createView() {
        // The dialog is always a plain Dialog without a title, where androidx builds it through an
        // overridable onCreateDialog.
        U0 = new Dialog(host);
        U0.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.createView();
        if (view != null) {
            U0.setContentView(view);
        }
        U0.setCancelable(cancelable);
        U0.setOnDismissListener(this);
    }

    @Override
    void stop() {
        if (U0 != null) {
            U0.hide();
        }
        super.stop();
    }

    @Override
    void destroyView() {
        if (U0 != null) {
            U0.setOnDismissListener(null);
            U0.dismiss();
            U0 = null;
        }
        super.destroyView();
    }
}
