package loading;

import android.content.Context;

import coil.ImageLoaderKt;
import loader.ImageLoader;

/** Stand-in for Coil's context.imageLoader (coil.Coil) under the name the release build gave it. */
public final class ImageLoaderProvider {
    private ImageLoaderProvider() {
    }

    public static ImageLoader get(Context context) {
        return new ImageLoader(ImageLoaderKt.getImageLoader(context));
    }
}
