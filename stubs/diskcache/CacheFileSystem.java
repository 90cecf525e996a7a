package diskcache;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

import okio.FileSystem;
import okio.Path;

/**
 * Stand-in for the file system of Coil's disk cache (a wrapper of an okio FileSystem): a sink
 * creates its parent directories first.
 */
public final class CacheFileSystem {
    public final FileSystem delegate;

    public CacheFileSystem(FileSystem delegate) {
        this.delegate = delegate;
    }

    public boolean exists(Path path) {
        try {
            return delegate.exists(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Closeable sink(Path path) {
        try {
            // Unlike Coil's, which skips a null parent, this passes the parent unchecked.
            delegate.createDirectories(path.parent());
            return delegate.sink(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
