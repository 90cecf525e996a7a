package zi;

import java.io.IOException;

/** Stand-in for okio's BufferedSource under the release build's name, with the member called. */
public interface h_2 {
    // readLongLe
    long x0() throws IOException;
}
