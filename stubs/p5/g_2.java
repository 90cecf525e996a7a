package p5;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;
import request.ImageRequestBuilder;

/**
 * Stand-in for Coil's ImageRequest.Builder under another name the release build gave it: field c
 * is the data, d = target, c() = crossfade, b = placeholder, a = build.
 */
public final class g_2 extends ImageRequestBuilder {
    public Object c;

    public g_2(Context context) {
        super(context);
    }

    public g_2 d(ImageView imageView) {
        target(imageView);
        return this;
    }

    public g_2 c() {
        crossfade();
        return this;
    }

    public g_2 b(int drawableResId) {
        placeholder(drawableResId);
        return this;
    }

    public ImageRequest a() {
        data = c;
        return build();
    }
}
