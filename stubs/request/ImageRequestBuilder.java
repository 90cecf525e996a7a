package request;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;

/**
 * Stand-in for Coil's ImageRequest.Builder under the name the release build gave it (data set as a
 * field), handing on to the real builder.
 */
public class ImageRequestBuilder {
    public Object data;
    private final ImageRequest.Builder builder;

    public ImageRequestBuilder(Context context) {
        builder = new ImageRequest.Builder(context);
    }

    public ImageRequestBuilder target(ImageView imageView) {
        builder.target(imageView);
        return this;
    }

    public ImageRequestBuilder crossfade() {
        builder.crossfade(true);
        return this;
    }

    public ImageRequestBuilder placeholder(int drawableResId) {
        builder.placeholder(drawableResId);
        return this;
    }

    public ImageRequest build() {
        return builder.data(data).build();
    }
}
