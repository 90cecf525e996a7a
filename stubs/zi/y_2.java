package zi;

import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/** Stand-in for okio's buffered source (RealBufferedSource) under the release build's name; reads through okio. */
public final class y_2 implements h_2 {
    private final BufferedSource source;

    public y_2(Source source) {
        this.source = Okio.buffer(source);
    }

    @Override
    public long x0() throws IOException {
        return source.readLongLe();
    }
}
