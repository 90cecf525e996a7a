package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;

/**
 * Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel, an AAR no registry serves as a
 * jar). Its ViewModelStore clears it when the owner is finally destroyed: the closeables kept
 * under a key (viewModelScope) are closed, then onCleared runs.
 */
public abstract class ViewModel {
    private final HashMap<String, Object> tags = new HashMap<>();
    private volatile boolean cleared;

    protected void onCleared() {
    }

    final void clear() {
        cleared = true;
        synchronized (tags) {
            for (Object value : tags.values()) {
                close(value);
            }
        }
        onCleared();
    }

    @SuppressWarnings("unchecked")
    final <T> T getTag(String key) {
        synchronized (tags) {
            return (T) tags.get(key);
        }
    }

    @SuppressWarnings("unchecked")
    final <T> T setTagIfAbsent(String key, T value) {
        T result;
        synchronized (tags) {
            result = (T) tags.get(key);
            if (result == null) {
                tags.put(key, value);
                result = value;
            }
        }
        if (cleared) {
            close(result);
        }
        return result;
    }

    private static void close(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
