/*
 * The constructor fixes kind and decides what owner, target, extra and closed hold. Kinds 3, 4 and
 * 8 are one-shot editors for three disk caches: they flag which entry files were written and
 * complete the edit through the cache. Kind 5 watches the default network, kind 2 keeps a node set
 * with optional depth checks, kind 0 holds index and value state, kind 6 caches one preference
 * string, and kind 7 holds a key-value store. Each method casts the fields to its own role's
 * types, so calling it on another kind throws.
 */
package snapshot;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import app.callbacks.JournalCache;
import app.callbacks.JournalEntry;
import app.callbacks.MultiCallback;

import okhttp3.internal.Util;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import diskcache.CacheEntry;
import diskcache.CacheFileSystem;
import diskcache.GuardedSink;
import diskcache.LruDiskCache;

import factories.MapInitializers;

import okhttp3.internal.io.FileSystem;

import inject.ValueProvider;

import kotlin.LazyKt;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import keyvalues.KeyValueStore;

import layout.NodeSet;
import layout.TreeNode;

import lrucache.FileLruCache;
import lrucache.LruEntry;

import metadata.MetadataStore;

import netcallbacks.ConnectivityCallback;

import network.NetworkListener;
import network.NetworkMonitor;

import providers.ConnectivityProvider;

import runtime.Checks;

import runtimestate.MutableStateImpl;
import runtimestate.OrderComparator;

import stateapi.MutableState;

import okio.Path;
import okio.Sink;
import streams.DiscardingSink;

import kotlin.jvm.internal.Intrinsics;
import util.PreferenceStore;

// One class serving several roles; "kind" selects which fields mean what.
public final class CacheEditor implements NetworkMonitor {
    /**
     * Meanings: 0 index/value state, 1 no-argument form, 2 node set, 3 LruDiskCache editor, 4
     * FileLruCache editor, 5 network monitor, 6 preference value, 7 metadata store, 8 JournalCache
     * editor.
     */
    public int kind;
    public Object owner;
    public Object target;
    public Object extra;
    /**
     * For editors this means the edit has finished. For kind 5 it records whether a network was
     * active at start, for kind 2 whether depth checks run, for kind 6 whether the value was
     * loaded, and for kind 7 it holds the constructor flag.
     */
    public boolean closed;

    public CacheEditor() {
        kind = 1;
        owner = new Object();
        target = new ArrayList();
        extra = new ArrayList();
        closed = true;
    }

    public CacheEditor(int i, int i1) {
        kind = 0;
        target = new MutableStateImpl(new IndexKey(i));
        extra = new MutableStateImpl(i1);
    }

    public CacheEditor(ConnectivityProvider provider, NetworkListener listener) {
        kind = 5;
        owner = new ConnectivityCallback(this, 2);
        extra = provider;
        target = listener;
    }

    public CacheEditor(FileLruCache cache, LruEntry entry) {
        kind = 4;
        owner = cache;
        target = entry;
        // Written flags are kept only for entries that are not yet readable, one per value file;
        // readable entries get null.
        extra = entry.readable ? null : new boolean[cache.valueCount];
    }

    /**
     * The third argument is ignored, so this behaves exactly like the two-argument form.
     */
    public CacheEditor(FileLruCache cache, LruEntry entry, int i) {
        this(cache, entry);
        kind = 4;
    }

    public CacheEditor(int i) {
        kind = 2;
        closed = false;
        // The depth map is created without locking the first time a check needs it.
        target = LazyKt.lazy(LazyThreadSafetyMode.NONE, MapInitializers.NODE_DEPTHS);
        extra = new OrderComparator(1);
        // The same comparator instance is kept in extra and orders the node set.
        owner = new NodeSet((Comparator) extra);
    }

    public CacheEditor(PreferenceStore store, String str) {
        kind = 6;
        owner = store;
        Checks.validate(str);
        target = str;
    }


    public CacheEditor(LruDiskCache cache, CacheEntry entry) {
        kind = 3;
        owner = cache;
        target = entry;
        cache.getClass();
        // There are always two written flags here, indexed by the argument to getSource, so a
        // larger index throws ArrayIndexOutOfBoundsException. Calling getClass on the cache fails
        // fast on null.
        extra = new boolean[2];
    }

    public CacheEditor(JournalCache journalCache, JournalEntry entry) {
        kind = 8;
        Intrinsics.checkNotNullParameter(journalCache, "this$0");
        owner = journalCache;
        target = entry;
        extra = entry.readable ? null : new boolean[journalCache.valueCount];
    }

    public CacheEditor(MetadataStore store, boolean z) {
        kind = 7;
        owner = store;
        extra = new AtomicReference<>(null);
        closed = z;
        // True gives a capacity of 8192 and false gives 1024; the same flag is also stored in
        // closed.
        KeyValueStore keyValues = new KeyValueStore(z ? 8192 : 1024);
        target = new AtomicMarkableReference(keyValues, false);
    }

    @Override
    public final boolean start() {
        // closed is set from whether a network is active right now, before the callback is
        // registered.
        closed = ((ConnectivityManager) ((ValueProvider) extra).get()).getActiveNetwork() != null;
        try {
            ((ConnectivityManager) ((ValueProvider) extra).get()).registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) owner);
            return true;
        } catch (RuntimeException ex) {
            return false;
        }
    }

    @Override
    public final void stop() {
        ((ConnectivityManager) ((ValueProvider) extra).get()).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) owner);
    }

    public final void abort() {
        switch (kind) {
            case 3:
                complete(false);
                break;
            case 4:
                FileLruCache.completeEdit((FileLruCache) owner, this, false);
                break;
            // Kind 8 editors reach this branch, and so does any other kind, which then fails on
            // the JournalCache cast.
            default:
                var logCache = (JournalCache) owner;
                synchronized (logCache) {
                    // A second abort or commit throws. Only the entry's current editor completes
                    // the edit, but closed is set either way.
                    if (closed) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    if (Intrinsics.areEqual(
                            ((JournalEntry) target).currentEditor,
                            (Object) this
                    )
                    ) {
                        logCache.completeEdit(this, false);
                    }
                    closed = true;
                }
                break;
        }
    }

public final void addNode(final TreeNode node) {
    Intrinsics.checkNotNullParameter(node, "node");
    if (node.isAttached()) {
        // Depth checks run only when closed is true. For example, a node first added at depth 3 is
        // recorded, and adding it again at depth 4 throws.
        if (closed) {
            final Integer depth = (Integer) ((Map)((Lazy)target).getValue()).get(node);
            if (depth == null) {
                ((Map)((Lazy)target).getValue()).put(node, node.depth);
            }
            else if (depth.intValue() != node.depth) {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
    Object nodes = owner;
       ((NodeSet)nodes).add(node);
    }
    else {
        // Nodes that are not attached are always rejected.
        throw new IllegalStateException("Check failed.".toString());
    }
}

    public final void commit() {
        switch (kind) {
            case 3:
                complete(true);
                break;
            case 4: {
                FileLruCache.completeEdit((FileLruCache) owner, this, true);
                // Kind 4 sets closed after a commit but not after an abort.
                closed = true;
                break;
            }
            default:

                var logCache = (JournalCache) owner;
                synchronized (logCache) {
                    if (closed) {
                        throw new IllegalStateException("Check failed.".toString());
                    } else if (Intrinsics.areEqual(
                            ((JournalEntry) target).currentEditor,
                            (Object) this
                    )
                    ) {
                        logCache.completeEdit(this, true);
                    }
                    closed = true;
                }
                break;
        }

    }
    /**
     * Used by commit and abort for kind 3 editors. A second call throws "editor is closed". If the
     * entry now has a different editor, this one is only marked closed and the cache is left
     * alone.
     */
    public final void complete(boolean success) {
        LruDiskCache cache = (LruDiskCache) owner;
        synchronized (cache) {
            if (this.closed) {
                throw new IllegalStateException("editor is closed".toString());
            }
            if (Intrinsics.areEqual(
                    ((CacheEntry) target).currentEditor,
                    (Object) this
            )
            ) {
                LruDiskCache.completeEdit((LruDiskCache) owner, this, success);
            }
            this.closed = true;
        }
    }

    /**
     * When this is still the entry's editor, a cache without completesOnDetach marks the entry a
     * zombie; otherwise the edit is completed as failed.
     */
    public final void detach() {
        if (Intrinsics.areEqual(
                ((JournalEntry) target).currentEditor,
                (Object) this
        )
        ){
            Object cache = owner;
            if (!((JournalCache) cache).completesOnDetach) {
                ((JournalEntry) target).zombie = true;
                return;
            }
            ((JournalCache) cache).completeEdit(this, false);
        }
    }

    public final Path getSource(int i) {
        var cache = (LruDiskCache) owner;
        synchronized (cache) {
            if (this.closed) {
                throw new IllegalStateException("editor is closed".toString());
            }
            ((boolean[]) extra)[i] = true;
            Path into = (Path) ((CacheEntry) target).dirtyFiles.get(i);
            CacheFileSystem fileSystem = ((LruDiskCache) owner).fileSystem;
            if (!fileSystem.exists(into)) {
                Util.closeQuietly(fileSystem.sink(into));
            }
            return into;
        }
    }

    public final File getFile() {
        FileLruCache cache = (FileLruCache) owner;
        synchronized (cache) {
            var cacheEntry = (LruEntry) target;
            // Only the entry's current editor, compared by identity, may obtain the dirty file.
            if (cacheEntry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // Readable entries have no flag array (extra is null), so the flag is set only for new
            // entries.
            if (!cacheEntry.readable) {
                ((boolean[]) extra)[0] = true;
            }
            // This cache kind uses a single file per entry, index 0, and the cache directory is
            // recreated in case it was deleted.
            File file = ((LruEntry) target).dirtyFiles[0];
            ((FileLruCache) owner).directory.mkdirs();
            return file;
        }
    }

    public final Sink openSource(int i) {
        var logCache = (JournalCache) owner;
        synchronized (logCache) {
            if (closed) {
                // If the editor is stale, or the file cannot be opened, a DiscardingSink is
                // returned so writes are silently dropped instead of failing.
                throw new IllegalStateException("Check failed.".toString());
            } else if (Intrinsics.areEqual(
                    ((JournalEntry) target).currentEditor, this)
            ) {
                if (!((JournalEntry) target).readable) {
                    var flag = (boolean[]) extra;
                    Intrinsics.checkNotNull(flag);
                    flag[i] = true;
                }
                var file = (File) ((JournalEntry) target).dirtyFiles.get(i);

                try {
                   var buffer =  ((FileSystem) logCache.fileSystem).sink(file);
                    // The sink is wrapped with a callback that holds both the cache and this
                    // editor.
                    return new GuardedSink(buffer, new MultiCallback(0, logCache, this), 1);
                } catch (FileNotFoundException ex) {
                    return new DiscardingSink();
                }
            } else {
                return new DiscardingSink();
            }
        }
    }

public final boolean removeNode(final TreeNode node) {
    Intrinsics.checkNotNullParameter(node, "node");
    if (node.isAttached()) {
        // The set is changed first. When checks are on, a removed node must have a recorded depth
        // equal to its current depth, and a node that was not in the set must have no recorded
        // depth.
        final boolean removed = ((NodeSet) owner).remove(node);
        if (closed) {
            final Integer depth = (Integer) ((Map)((Lazy)target).getValue()).remove(node);
            if (removed) {
                if (!(depth != null && depth.intValue() == node.depth)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            }
            else if (depth != null) {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
        return removed;
    }
    throw new IllegalStateException("Check failed.".toString());
}

    public final void setIndexAndValue(final int index, final int value) {
        int flag;
        // The int is compared with 0.0f, so only negative indexes such as -1 throw.
        if (index >= 0.0f) {
            flag = 1;
        }
        else {
            flag = 0;
        }
        if (flag == 0) {
            throw new IllegalArgumentException(("Index should be non-negative (" + index + ')').toString());
        }
        // Each state is written only when its value differs, so repeating the same index and value
        // sets nothing.
        if (index != ((IndexKey)((MutableStateImpl)(MutableState)target).getValue()).index) {
            flag = 0;
        }
        else {
            flag = 1;
        }
        if (flag == 0) {
            ((MutableStateImpl)((MutableState)target)).set(new IndexKey(index));
        }
        if (value != ((Number)((MutableStateImpl)((MutableState)extra)).getValue()).intValue()) {
            ((MutableStateImpl)((MutableState)extra)).set(value);
        }
    }

    public final String loadValue() {
        // The preference is read only on the first call. A missing key gives null, which is cached
        // too, and later calls return extra without reading again.
        if (!this.closed) {
            this.closed = true;
            extra = ((PreferenceStore) owner).preferences().getString((String) target, null);
        }
        return (String) extra;
    }

    public final void saveValue(String string) {
        SharedPreferences.Editor editor = ((PreferenceStore) owner).preferences().edit();
        editor.putString((String) target, string);
        // apply writes in the background, and extra is updated at once so loadValue returns the
        // new string.
        editor.apply();
        extra = string;
    }

    @Override
    public final String toString() {
        return switch (kind) {
            case 2 -> {
                // Only kind 2 has a custom text, its node set; other kinds use Object.toString.
                String text = ((NodeSet) owner).toString();
                Intrinsics.checkNotNullExpressionValue(text, "set.toString()");
                yield text;
            }
            default -> super.toString();
        };
    }
}
