package lrucache;

import java.io.File;

import snapshot.CacheEditor;

/** Stand-in for Glide's disk cache (com.bumptech.glide.disklrucache.DiskLruCache): entries of valueCount files. */
public final class FileLruCache {
    public final File directory;
    public final int valueCount;

    public FileLruCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** Renames each written file over its clean one on success; deletes the written files otherwise. */
    public static void completeEdit(FileLruCache cache, CacheEditor editor, boolean success) {
        synchronized (cache) {
            LruEntry entry = (LruEntry) editor.target;
            // Glide's cache also rejects a new entry that lacks a value, tracks sizes and writes a
            // journal line; this only renames or deletes.
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (success && dirty.exists()) {
                    dirty.renameTo(entry.cleanFiles[i]);
                } else {
                    dirty.delete();
                }
            }
            entry.readable |= success;
            entry.currentEditor = null;
        }
    }
}
