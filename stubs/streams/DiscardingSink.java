package streams;

import okio.ForwardingSink;
import okio.Okio;

/** Stand-in for okio's sink that drops what it is given (Okio.blackhole(), whose class is not public). */
public final class DiscardingSink extends ForwardingSink {
    public DiscardingSink() {
        super(Okio.blackhole());
    }
}
