/*
 * Checks that a ConnectionStream over an entry removed mid-read still yields its data, and that
 * closing it releases the entry's source count and completes the removal.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import okhttp3.internal.io.FileSystem;

import okio.Okio;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import snapshot.CacheEditorTest;

public class ConnectionStreamTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void closingTheLastSourceRemovesAZombieEntry() throws IOException {
        JournalCache cache = new JournalCache(FileSystem.SYSTEM, dir.getRoot(), 1, 100, false);
        CacheEditorTest.put(cache, "a", "hello");
        JournalEntry entry = cache.lruEntries.get("a");
        // As the entry's newSource does.
        entry.lockingSourceCount++;
        ConnectionStream source = new ConnectionStream(cache.fileSystem.source(entry.cleanFiles.get(0)), cache, entry);
        // Removing an entry with an open source only marks it a zombie, leaving its file in place.
        cache.removeEntry(entry);
        assertTrue(entry.zombie);
        assertEquals("hello", Okio.buffer(source).readUtf8());

        source.close();
        // The second close must not decrement again, so the count stays at 0.
        source.close();
        assertEquals(0, entry.lockingSourceCount);
        // The last close deletes the zombie's file and drops its key.
        assertFalse(entry.cleanFiles.get(0).exists());
        assertFalse(cache.lruEntries.containsKey("a"));
    }
}
