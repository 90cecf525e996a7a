/*
 * A cancelable task whose runOnce serves one of two owners, chosen by kind. For a ConnectionPool
 * it counts in-use and idle connections, evicts and closes the connection idle longest once a
 * limit is passed, and returns the delay before the next run. For a JournalCache it trims the
 * cache and rebuilds the journal under the cache lock, records any failure in flags, and returns
 * -1.
 */
package app.callbacks;

import okio.Okio;

import connection.Connection;
import connection.ConnectionPool;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

import streams.DiscardingSink;

import okhttp3.internal.concurrent.Task;

import okhttp3.internal.Util;

public final class ConnectionCleaner extends Task {
    /**
     * Zero selects the journal cache branch and any other value selects the pool branch; owner is
     * cast to JournalCache or ConnectionPool to match, so kind and owner must agree.
     */
    public final int kind;
    public final Object owner;

    public ConnectionCleaner(int kind, String name, Object owner) {
        // The true argument marks this okhttp Task as cancelable.
        super(name, true);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final long runOnce() {
        Socket socket;
        int kind = this.kind;
        if (kind != 0) {
            // Evicts the longest idle connection once the pool exceeds its keep-alive or idle limits
            ConnectionPool pool = (ConnectionPool) this.owner;
            long nanoTime = System.nanoTime();
            Connection longestIdle = null;
            // Starting at Long.MIN_VALUE makes the first idle connection found become the eviction
            // candidate.
            long longestIdleNanos = Long.MIN_VALUE;
            int inUseCount = 0;
            int idleCount = 0;
            for (Connection connection : (ConcurrentLinkedQueue<Connection>) pool.connections) {
                synchronized (connection) {
                    // A connection that still has allocations after pruning counts as in use;
                    // every other one is an eviction candidate. Each is inspected while holding
                    // its own monitor.
                    if (pool.pruneAndGetAllocationCount(connection, nanoTime) > 0) {
                        inUseCount++;
                    } else {
                        idleCount++;
                        long idleNanos = nanoTime - connection.idleAtNs;
                        if (idleNanos > longestIdleNanos) {
                            longestIdle = connection;
                            longestIdleNanos = idleNanos;
                        }
                    }
                }
            }
            long keepAlive = pool.keepAliveDurationNs;
            // Eviction starts when the oldest idle time reaches the keep-alive duration, or when
            // more connections are idle than the pool allows.
            if (longestIdleNanos >= keepAlive || idleCount > pool.maxIdleConnections) {
                synchronized (longestIdle) {
                    // This is checked again under the lock. A connection that gained calls since
                    // the scan is kept, and returning 0 asks for an immediate rerun.
                    if (!longestIdle.calls.isEmpty()) {
                        return 0L;
                    }
                    // idleNanos was computed as nanoTime minus idleAtNs. The sum therefore differs
                    // from nanoTime only if idleAtNs changed after the scan, meaning the
                    // connection was used again.
                    if (longestIdle.idleAtNs + longestIdleNanos != nanoTime) {
                        return 0L;
                    }
                    // New exchanges are blocked before removal, so the connection is not handed
                    // out while it is being closed.
                    longestIdle.noNewExchanges = true;
                    pool.connections.remove(longestIdle);
                    socket = longestIdle.socket;
                }
                // The socket is closed after leaving the connection monitor, and closeQuietly
                // suppresses errors from the close.
                Util.closeQuietly(socket);
                if (pool.connections.isEmpty()) {
                    // With no connections left, the pending tasks on the cleanup queue are
                    // cancelled.
                    pool.cleanupQueue.cancelAll();
                    return 0L;
                }
                // Zero reruns the task at once, because other connections may still exceed the
                // limits.
                return 0L;
            } else if (idleCount > 0) {
                // Waits until the oldest idle connection would reach keep-alive. For example, a
                // 300 s keep-alive and 120 s of idle time give 180 s, in nanoseconds.
                return keepAlive - longestIdleNanos;
            } else {
                if (inUseCount > 0) {
                    return keepAlive;
                }
                // The pool is empty here, so -1 stops rescheduling.
                return -1L;
            }
        } else {
            // Trims the cache and rebuilds the journal when required
            JournalCache cache = (JournalCache) this.owner;
            synchronized (cache) {
                // Does nothing if the cache is not initialized or is already closed. This branch
                // always returns -1, so the task runs again only when it is scheduled anew.
                if (!cache.initialized || cache.closed) {
                    return -1L;
                }
                try {
                    // Lets the IOException catch compile although trimToSize does not declare it
                    if (false) {
                        throw (IOException) null;
                    }
                    cache.trimToSize();
                } catch (IOException trimFailure) {
                    // The failure is recorded rather than thrown, so the journal check below still
                    // runs.
                    cache.mostRecentTrimFailed = true;
                }
                try {
                    if (cache.journalRebuildRequired()) {
                        cache.rebuildJournal();
                        // The redundant-operation count starts over once the journal has been
                        // rewritten.
                        cache.redundantOpCount = 0;
                    }
                } catch (IOException rebuildFailure) {
                    cache.mostRecentRebuildFailed = true;
                    // After a failed rebuild, the journal writer is replaced with a buffered
                    // DiscardingSink.
                    cache.journalWriter = Okio.buffer(new DiscardingSink());
                }
                return -1L;
            }
        }
    }
}
