package databinding;

import android.view.LayoutInflater;
import android.view.View;

import ixvelio.app.magiccut.R;

/** View binding of layout activity_save_image. */
public final class ActivitySaveImageBinding {
    public final View root;
    public final View adView;

    private ActivitySaveImageBinding(View root, View adView) {
        this.root = root;
        this.adView = adView;
    }

    public static ActivitySaveImageBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_save_image, null, false);
        return new ActivitySaveImageBinding(root, root.findViewById(R.id.adView));
    }
}
