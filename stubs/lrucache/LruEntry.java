package lrucache;

import java.io.File;

import snapshot.CacheEditor;

/** Stand-in for an entry of Glide's disk cache (com.bumptech.glide.disklrucache.DiskLruCache.Entry). */
public final class LruEntry {
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public CacheEditor currentEditor;

    /**
     * Unlike Glide's entry, no value lengths or sequence number are kept; names are key.i when
     * clean and key.i.tmp when dirty.
     */
    public LruEntry(FileLruCache cache, String key) {
        cleanFiles = new File[cache.valueCount];
        dirtyFiles = new File[cache.valueCount];
        for (int i = 0; i < cache.valueCount; i++) {
            cleanFiles[i] = new File(cache.directory, key + "." + i);
            dirtyFiles[i] = new File(cache.directory, key + "." + i + ".tmp");
        }
    }
}
