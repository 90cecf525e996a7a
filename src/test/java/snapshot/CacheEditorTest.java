/*
 * Exercises CacheEditor against three disk caches, each keeping a clean and a dirty file for every
 * value: a journaled cache like OkHttp's, one like Coil's built on okio paths, and one like
 * Glide's. The edit and put helpers start an edit the way the cache would. They create or reuse
 * the entry, build the editor and make it the entry's current editor, then write value 0 and
 * commit it. Each test commits one entry and aborts another, then checks which files and entries
 * remain. A proxied FileSystem makes writes fail, to show what happens to an edit whose write
 * throws.
 */
package snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.callbacks.JournalCache;
import app.callbacks.JournalEntry;

import diskcache.CacheEntry;
import diskcache.LruDiskCache;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import lrucache.FileLruCache;
import lrucache.LruEntry;

import okhttp3.internal.io.FileSystem;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Each disk cache hands the editor an entry it has made current, as its edit(key) does.
public class CacheEditorTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Starts an edit of key the way OkHttp's DiskLruCache.edit does. */
    public static CacheEditor edit(JournalCache cache, String key) {
        // computeIfAbsent reuses an entry that already exists, so a second edit of the same key
        // works on the same JournalEntry.
        JournalEntry entry = cache.lruEntries.computeIfAbsent(key, k -> new JournalEntry(cache, k));
        CacheEditor editor = new CacheEditor(cache, entry);
        // The editor is honored only while the entry holds it as current, so this link must be set
        // before anything is written.
        entry.currentEditor = editor;
        return editor;
    }

    /** Writes value 0 of key and commits it, as OkHttp's Cache does for a response. */
    public static void put(JournalCache cache, String key, String value) throws IOException {
        CacheEditor editor = edit(cache, key);
        // try-with-resources closes the sink before commit, so all of the bytes are in the file
        // that commit then takes.
        try (BufferedSink sink = Okio.buffer(editor.openSource(0))) {
            sink.writeUtf8(value);
        }
        editor.commit();
    }

    static String read(File file) throws IOException {
        // Uses the platform default charset, which is enough because the tests only compare ASCII
        // text.
        return new String(Files.readAllBytes(file.toPath()));
    }

    @Test
    public void okHttpEditorCommitsAndAborts() throws IOException {
        JournalCache cache = new JournalCache(FileSystem.SYSTEM, dir.getRoot(), 1, 1000, true);
        put(cache, "a", "hello");
        JournalEntry a = cache.lruEntries.get("a");
        assertTrue(a.readable);
        assertEquals("hello", read(a.cleanFiles.get(0)));
        // After commit the value lives only in the clean file, and no dirty file is left behind.
        assertFalse(a.dirtyFiles.get(0).exists());

        CacheEditor editor = edit(cache, "b");
        JournalEntry b = cache.lruEntries.get("b");
        try (BufferedSink sink = Okio.buffer(editor.openSource(0))) {
            sink.writeUtf8("draft");
        }
        // b was never committed, so abort leaves neither of its files and no entry for the key.
        editor.abort();
        assertFalse(b.dirtyFiles.get(0).exists());
        assertFalse(b.cleanFiles.get(0).exists());
        assertFalse(cache.lruEntries.containsKey("b"));
        // The aborted editor is spent, and commit on it throws IllegalStateException.
        assertThrows(IllegalStateException.class, editor::commit);
        // The size is the 5 bytes of hello alone, and b's abandoned draft adds nothing to it.
        assertEquals(5, cache.size);
        // The journal ends with a CLEAN line carrying a's length, then a REMOVE line for b, in the
        // order the two edits finished.
        assertTrue(read(cache.journalFile).endsWith("CLEAN a 5\nREMOVE b\n"));
    }

    @Test
    public void failedWriteDetachesTheEditor() throws IOException {
        // Every call is passed to FileSystem.SYSTEM except sink for files whose names start with
        // "a.", whose writes throw, so only the files of key a fail.
        FileSystem failing = (FileSystem) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FileSystem.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sink") && ((File) args[0]).getName().startsWith("a.")) {
                        return new ForwardingSink(Okio.blackhole()) {
                            @Override
                            public void write(Buffer source, long byteCount) throws IOException {
                                throw new IOException("disk full");
                            }
                        };
                    }
                    try {
                        return method.invoke(FileSystem.SYSTEM, args);
                    } catch (InvocationTargetException e) {
                        // Unwrapped so that the caller sees the IOException itself and not the
                        // reflection wrapper.
                        throw e.getCause();
                    }
                });
        // Where open files can be deleted, the edit is aborted at once.
        JournalCache cache = new JournalCache(failing, dir.newFolder(), 1, 1000, true);
        CacheEditor editor = edit(cache, "a");
        BufferedSink sink = Okio.buffer(editor.openSource(0));
        // flush pushes the bytes into the failing sink. The error does not reach the test, and the
        // entry for a is gone at once.
        sink.writeUtf8("hello").flush();
        assertNull(cache.lruEntries.get("a"));
        // Once the edit is abandoned, further writes and the close raise nothing.
        sink.writeUtf8("dropped").close();

        // Elsewhere the entry is only marked, and the edit stays open.
        cache = new JournalCache(failing, dir.newFolder(), 1, 1000, false);
        editor = edit(cache, "a");
        Okio.buffer(editor.openSource(0)).writeUtf8("hello").flush();
        // Here the entry stays in lruEntries, marked zombie, and still names this editor as
        // current.
        assertTrue(cache.lruEntries.get("a").zombie);
        assertEquals(editor, cache.lruEntries.get("a").currentEditor);
    }

    @Test
    public void coilEditorCommitsAndAborts() throws IOException {
        // The cache gets its own coil folder, so the last check can count exactly the files
        // written there.
        LruDiskCache cache = new LruDiskCache(okio.FileSystem.SYSTEM, Path.get(dir.getRoot()).resolve("coil"));
        CacheEntry entry = new CacheEntry(cache, "a");
        CacheEditor editor = new CacheEditor(cache, entry);
        entry.currentEditor = editor;
        for (int i = 0; i < 2; i++) {
            // Values 0 and 1 are written straight to the paths getSource returns, so this cache
            // keeps two values for each entry.
            Files.writeString(editor.getSource(i).toNioPath(), "value " + i);
        }
        editor.commit();
        assertEquals("value 1", read(entry.cleanFiles.get(1).toFile()));
        // Commit clears the entry's current editor, and from then on the editor refuses getSource.
        assertNull(entry.currentEditor);
        assertThrows(IllegalStateException.class, () -> editor.getSource(0));

        CacheEntry other = new CacheEntry(cache, "b");
        CacheEditor aborted = new CacheEditor(cache, other);
        other.currentEditor = aborted;
        Files.writeString(aborted.getSource(1).toNioPath(), "draft");
        aborted.abort();
        // Only two files remain, a's two clean values, so b's draft was deleted and nothing else
        // was left in the folder.
        assertEquals(2, dir.getRoot().toPath().resolve("coil").toFile().list().length);
    }

    @Test
    public void glideEditorCommitsAndAborts() throws IOException {
        FileLruCache cache = new FileLruCache(new File(dir.getRoot(), "glide"), 1);
        LruEntry entry = new LruEntry(cache, "a");
        CacheEditor editor = new CacheEditor(cache, entry);
        entry.currentEditor = editor;
        // Text written through getFile is found in cleanFiles[0] after commit, and the entry is
        // then readable.
        Files.writeString(editor.getFile().toPath(), "image");
        editor.commit();
        assertTrue(entry.readable);
        assertEquals("image", read(entry.cleanFiles[0]));

        LruEntry other = new LruEntry(cache, "b");
        CacheEditor aborted = new CacheEditor(cache, other);
        other.currentEditor = aborted;
        Files.writeString(aborted.getFile().toPath(), "draft");
        aborted.abort();
        // Abort removes the draft and leaves no clean file, since b was never committed.
        assertFalse(other.dirtyFiles[0].exists());
        assertFalse(other.cleanFiles[0].exists());
        // Only the editor the entry holds may write.
        assertThrows(IllegalStateException.class, aborted::getFile);
    }
}
