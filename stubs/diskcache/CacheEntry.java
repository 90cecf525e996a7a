package diskcache;

import java.util.ArrayList;
import java.util.List;

import okio.Path;

import snapshot.CacheEditor;

/** Stand-in for an entry of Coil's disk cache (coil.disk.DiskLruCache.Entry): metadata and data files. */
public final class CacheEntry {
    public final List<Path> cleanFiles = new ArrayList<>();
    public final List<Path> dirtyFiles = new ArrayList<>();
    public CacheEditor currentEditor;

    public CacheEntry(LruDiskCache cache, String key) {
        for (int i = 0; i < 2; i++) {
            cleanFiles.add(cache.directory.resolve(key + "." + i));
            dirtyFiles.add(cache.directory.resolve(key + "." + i + ".tmp"));
        }
    }
}
