/*
 * Listens for the custom-size dialog's result and applies the chosen width and height as the
 * resize screen's aspect ratio.
 */
package fragmentresults;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import ixvelio.app.magiccut.data.ResizeCustomSize;
import ixvelio.app.magiccut.data.template.AspectRatio;
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity;

/** The custom-size dialog's result (kind 6): its size becomes the resize screen's ratio. */
public final class FragmentResultCallback implements FragmentResultListener {
    public final ResizeActivity activity;
    public final int kind;

    public FragmentResultCallback(ResizeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // A result without a "data" size leaves the ratio as it is.
        ResizeCustomSize size = result.getParcelable("data");
        if (size != null) {
            // Example: a size of 1080 by 1350 becomes the ratio 1080:1350.
            activity.applyAspectRatio(new AspectRatio(size.getWidth(), size.getHeight()));
        }
    }
}
