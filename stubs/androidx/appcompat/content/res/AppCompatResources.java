package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for androidx.appcompat's AppCompatResources (an AAR no registry serves as a jar). */
public final class AppCompatResources {
    private AppCompatResources() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        // Plain platform lookup, skipping AppCompat's tinting.
        return context.getDrawable(resId);
    }
}
