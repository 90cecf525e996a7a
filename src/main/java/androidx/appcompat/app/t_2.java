package androidx.appcompat.app;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result callbacks that the release build merged into one class. Kind 0 is BaseActivity's
 * save-image screen, whose result asks for nothing more.
 */
public final class t_2 implements ActivityResultCallback<Object> {
    public final Object owner;
    public final int kind;

    public t_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
