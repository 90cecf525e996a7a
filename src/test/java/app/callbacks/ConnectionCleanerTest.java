/*
 * Drives ConnectionCleaner by hand against a JournalCache and a ConnectionPool, checking what one
 * runOnce removes and the delay it returns: -1 when nothing is left to watch, 0 to run again at
 * once, otherwise nanoseconds until the next connection can expire.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import connection.Connection;
import connection.ConnectionPool;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.io.FileSystem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import snapshot.CacheEditorTest;

// The cache and the pool run their cleanup task as OkHttp's task runner does: runOnce, then wait.
public class ConnectionCleanerTest {
    static final long SECOND = TimeUnit.SECONDS.toNanos(1);

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void cacheCleanupTrimsToSizeAndRebuildsTheJournal() throws IOException {
        // The 2000 puts of "a" cycle through ten values, piling up redundant journal lines for the
        // cleanup to compact.
        JournalCache cache = new JournalCache(FileSystem.SYSTEM, dir.getRoot(), 1, 10, true);
        for (int i = 0; i < 2000; i++) {
            CacheEditorTest.put(cache, "a", "value " + i % 10);
        }
        // a's value file, kept so the test can see it deleted once "b" pushes a out.
        File a = cache.lruEntries.get("a").cleanFiles.get(0);
        CacheEditorTest.put(cache, "b", "value b");

        // One pass evicts a, leaving only b's 7 bytes, and rewrites the journal so no redundant
        // operation remains; -1 means no further run is needed.
        assertEquals(-1L, new ConnectionCleaner(0, "cache", cache).runOnce());
        assertFalse(a.exists());
        assertEquals(7, cache.size);
        assertEquals(0, cache.redundantOpCount);
        assertEquals("DiskLruCache\n1\n\nCLEAN b 7\n", new String(Files.readAllBytes(cache.journalFile.toPath())));
    }

    static Connection idleFor(ConnectionPool pool, long nanos) {
        Connection connection = new Connection(new Socket());
        connection.idleAtNs = System.nanoTime() - nanos;
        pool.connections.add(connection);
        return connection;
    }

    @Test
    public void poolCleanupEvictsPastKeepAliveAndReportsTheWait() {
        ConnectionPool pool = new ConnectionPool(5, 300, TimeUnit.SECONDS);
        ConnectionCleaner cleaner = new ConnectionCleaner(1, "pool", pool);
        // Queued an hour out so it is still pending when the pass below empties the pool.
        pool.cleanupQueue.schedule(cleaner, TimeUnit.HOURS.toNanos(1));
        // Idle 310 s against a 300 s keep-alive, so past due.
        Connection expired = idleFor(pool, 310 * SECOND);

        // 0 after an eviction asks for another pass straight away.
        assertEquals(0L, cleaner.runOnce());
        assertTrue(expired.socket.isClosed());
        assertTrue(expired.noNewExchanges);
        assertTrue(pool.connections.isEmpty());
        assertTrue(pool.cleanupQueue.getScheduledTasks().isEmpty());

        // Idle 120 s of 300, so 300 - 120 = 180 s remain.
        Connection idle = idleFor(pool, 120 * SECOND);
        long wait = cleaner.runOnce();
        // A little under 180 s because nanoTime moves on between idleFor and the pass.
        assertTrue(wait > 179 * SECOND && wait <= 180 * SECOND);
        assertFalse(idle.socket.isClosed());
    }

    @Test
    public void poolCleanupKeepsTheIdleLimitAndWaitsOnBusyConnections() {
        ConnectionPool pool = new ConnectionPool(1, 300, TimeUnit.SECONDS);
        ConnectionCleaner cleaner = new ConnectionCleaner(1, "pool", pool);
        assertEquals(-1L, cleaner.runOnce());

        Connection newer = idleFor(pool, 10 * SECOND);
        Connection older = idleFor(pool, 20 * SECOND);
        // Two idle against a limit of one, so the longer idle, older, goes even though neither
        // reached the keep-alive.
        assertEquals(0L, cleaner.runOnce());
        assertTrue(older.socket.isClosed());
        assertFalse(newer.socket.isClosed());

        Object call = new Object();
        // A live call reference makes newer busy, so nothing is evicted and the pass waits the
        // full keep-alive.
        newer.calls.add(new WeakReference<>(call));
        assertEquals(300 * SECOND, cleaner.runOnce());
        // Keeps call reachable past the pass so the weak reference cannot be cleared early.
        Reference.reachabilityFence(call);
    }
}
