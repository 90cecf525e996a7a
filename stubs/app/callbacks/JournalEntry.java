package app.callbacks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import snapshot.CacheEditor;

/**
 * Stand-in for an entry of OkHttp's disk cache (okhttp3.internal.cache.DiskLruCache.Entry): one
 * clean file per value, and the dirty file an editor writes before it commits.
 */
public final class JournalEntry {
    public final String key;
    public final long[] lengths;
    public final List<File> cleanFiles = new ArrayList<>();
    public final List<File> dirtyFiles = new ArrayList<>();
    public boolean readable;
    // Set when the entry was removed while still in use; the last user removes it.
    public boolean zombie;
    public CacheEditor currentEditor;
    public int lockingSourceCount;

    public JournalEntry(JournalCache cache, String key) {
        this.key = key;
        lengths = new long[cache.valueCount];
        for (int i = 0; i < cache.valueCount; i++) {
            cleanFiles.add(new File(cache.directory, key + "." + i));
            dirtyFiles.add(new File(cache.directory, key + "." + i + ".tmp"));
        }
    }
}
