package x7;

import android.content.Context;

import coil.ImageLoaderKt;
import f5.l_2;

/** Stand-in for Coil's context.imageLoader (coil.Coil) under another name the release build gave it: c. */
public final class g_2 {
    private g_2() {
    }

    public static l_2 c(Context context) {
        return new l_2(ImageLoaderKt.getImageLoader(context));
    }
}
