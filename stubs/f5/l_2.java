package f5;

import coil.request.ImageRequest;

import loader.ImageLoader;

/** Stand-in for Coil's ImageLoader under another name the release build gave it: b is enqueue. */
public final class l_2 extends ImageLoader {
    public l_2(coil.ImageLoader loader) {
        super(loader);
    }

    public void b(ImageRequest request) {
        enqueue(request);
    }
}
