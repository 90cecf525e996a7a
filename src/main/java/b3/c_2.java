package b3;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import ixvelio.app.magiccut.screen.home.main.HomeActivity;

/**
 * Fragment result listeners that the release build merged into one class. Kind 7: once home's
 * instruction dialog is closed, the photo picker opens.
 */
public final class c_2 implements FragmentResultListener {
    public final Object owner;
    public final int kind;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        HomeActivity.openPhotoPicker((HomeActivity) owner);
    }
}
