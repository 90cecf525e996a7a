package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for androidx.appcompat's AppCompatResources (an AAR no registry serves as a jar) under the release build's name. */
public final class Drawables {
    private Drawables() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
