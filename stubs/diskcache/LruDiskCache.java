package diskcache;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.FileSystem;
import okio.Path;

import snapshot.CacheEditor;

/** Stand-in for Coil's disk cache (coil.disk.DiskLruCache): entries of two files in a directory. */
public final class LruDiskCache {
    public final CacheFileSystem fileSystem;
    public final Path directory;

    public LruDiskCache(FileSystem fileSystem, Path directory) {
        this.fileSystem = new CacheFileSystem(fileSystem);
        this.directory = directory;
    }

    /** Moves each written file over its clean one on success; deletes the written files otherwise. */
    public static void completeEdit(LruDiskCache cache, CacheEditor editor, boolean success) {
        CacheEntry entry = (CacheEntry) editor.target;
        boolean[] written = (boolean[]) editor.extra;
        FileSystem files = cache.fileSystem.delegate;
        try {
            // Coil's cache also checks that each written file exists and updates entry sizes and
            // its journal; this only moves or deletes files.
            for (int i = 0; i < written.length; i++) {
                if (success && written[i]) {
                    files.atomicMove(entry.dirtyFiles.get(i), entry.cleanFiles.get(i));
                } else {
                    files.delete(entry.dirtyFiles.get(i));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        entry.currentEditor = null;
    }
}
