package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Stand-in for androidx.activity.ComponentActivity (activity, an AAR no registry serves as a jar),
 * on the real android.app.Activity: its lifecycle (field f, the name the release build reads) follows
 * the activity's callbacks, its view models live until it finishes, and the launchers that r()
 * registers get the results of the activities they start. Obfuscated names as the callers use them:
 * d() = getViewModelStore, b() = getDefaultViewModelCreationExtras, r(callback, contract) =
 * registerForActivityResult(contract, callback) (the real name kept too). Its default view-model
 * factory builds through the no-argument constructor.
 */
public class ComponentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    public final LifecycleRegistry f = new LifecycleRegistry(this);
    private ViewModelStore viewModelStore;
    private final SparseArray<Registration<?>> registrations = new SparseArray<>();

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }

    @Override
    public ViewModelStore d() {
        // Unlike androidx, there is no check that the activity already has its Application, and
        // nothing keeps this store across a configuration change, so the recreated activity starts
        // with a new one.
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    public CreationExtras b() {
        // These extras are empty, while androidx adds the application, the saved-state and
        // view-model owners and any intent extras.
        return new CreationExtras();
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelProvider.NewInstanceFactory();
    }

    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return r(callback, contract);
    }

    public final <I, O> ActivityResultLauncher<I> r(ActivityResultCallback<? super O> callback, ActivityResultContract<I, O> contract) {
        // Codes count up from 1 in registration order, and registering works in any lifecycle
        // state, unlike androidx, whose registry picks random codes and throws once the activity
        // is started.
        int requestCode = registrations.size() + 1;
        registrations.put(requestCode, new Registration<>(contract, callback));
        return new ActivityResultLauncher<>(this, contract, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration<?> registration = registrations.get(requestCode);
        if (registration != null) {
            registration.deliver(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Registration<?> registration = registrations.get(requestCode);
        if (registration != null) {
            registration.deliver(RESULT_OK, new Intent().putExtra(ActivityResultContracts.RequestPermission.EXTRA_PERMISSION_GRANT_RESULTS, grantResults));
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        f.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        f.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        f.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        f.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        f.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (viewModelStore != null && !isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    private static final class Registration<O> {
        final ActivityResultContract<?, O> contract;
        final ActivityResultCallback<? super O> callback;

        Registration(ActivityResultContract<?, O> contract, ActivityResultCallback<? super O> callback) {
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }
}
