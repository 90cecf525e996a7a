package loader;

import coil.request.ImageRequest;

/** Stand-in for Coil's ImageLoader under the name the release build gave it, handing on to coil.ImageLoader. */
public class ImageLoader {
    private final coil.ImageLoader loader;

    public ImageLoader(coil.ImageLoader loader) {
        this.loader = loader;
    }

    public void enqueue(ImageRequest request) {
        loader.enqueue(request);
    }
}
