/*
 * Inflates activity_save_image with no parent and keeps the ad container, the result image and the
 * done button, each looked up once by ID; a missing ID leaves its field null, and adView is held
 * only as a View.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import ixvelio.app.magiccut.R;

/** View binding of layout activity_save_image. */
public final class ActivitySaveImageBinding {
    public final View root;
    public final View adView;
    public final ImageView ivResult;
    public final View btnDone;

    private ActivitySaveImageBinding(View root) {
        this.root = root;
        this.adView = root.findViewById(R.id.adView);
        this.ivResult = root.findViewById(R.id.iv_result);
        this.btnDone = root.findViewById(R.id.btn_done);
    }

    public static ActivitySaveImageBinding inflate(LayoutInflater inflater) {
        return new ActivitySaveImageBinding(inflater.inflate(R.layout.activity_save_image, null, false));
    }
}
