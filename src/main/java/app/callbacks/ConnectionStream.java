/*
 * Wraps a Source for a JournalEntry. On its first close it releases one lock on the entry, and it
 * removes the entry from the cache if the entry is a zombie and this was its last open source.
 */
package app.callbacks;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class ConnectionStream extends ForwardingSource {
    public final JournalCache cache;
    public final JournalEntry connection;
    public boolean closed;

    public ConnectionStream(Source delegate, JournalCache cache, JournalEntry connection) {
        super(delegate);
        this.cache = cache;
        this.connection = connection;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // The closed flag makes the lock count drop only once. The delegate is still closed on
        // every call.
        if (!this.closed) {
            this.closed = true;
            synchronized (this.cache) {
                JournalEntry entry = this.connection;
                entry.lockingSourceCount--;
                if (entry.lockingSourceCount == 0 && entry.zombie) {
                    this.cache.removeEntry(entry);
                }
            }
        }
    }
}
