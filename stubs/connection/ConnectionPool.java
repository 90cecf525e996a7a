package connection;

import java.lang.ref.Reference;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

/**
 * Stand-in for OkHttp's connection pool (okhttp3.internal.connection.RealConnectionPool): its
 * connections and limits; ConnectionCleaner (any kind but 0) is its cleanup task.
 */
public final class ConnectionPool {
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public final TaskQueue cleanupQueue = TaskRunner.INSTANCE.newQueue();
    public final ConcurrentLinkedQueue<Connection> connections = new ConcurrentLinkedQueue<>();

    public ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = timeUnit.toNanos(keepAliveDuration);
    }

    /**
     * Drops the calls that were let go without being closed and returns how many are left. A
     * connection that only such calls held is not trusted again, and counts as idle past its
     * keep-alive.
     */
    public int pruneAndGetAllocationCount(Connection connection, long now) {
        List<Reference<?>> calls = connection.calls;
        // A dropped call that sits beside live calls leaves noNewExchanges false here, whereas
        // OkHttp sets it on any leak and logs each leaked call.
        if (calls.removeIf(call -> call.get() == null) && calls.isEmpty()) {
            connection.noNewExchanges = true;
            connection.idleAtNs = now - keepAliveDurationNs;
        }
        return calls.size();
    }
}
