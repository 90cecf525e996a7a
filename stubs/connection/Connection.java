package connection;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for a pooled OkHttp connection (okhttp3.internal.connection.RealConnection). */
public final class Connection {
    public final Socket socket;
    // The calls carried now, each held weakly so that a call dropped without being closed shows.
    public final List<Reference<?>> calls = new ArrayList<>();
    // When the last call let go of it; Long.MAX_VALUE while it carries calls.
    public long idleAtNs = Long.MAX_VALUE;
    public boolean noNewExchanges;

    public Connection(Socket socket) {
        this.socket = socket;
    }
}
