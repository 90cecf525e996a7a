/*
 * A coroutine dispatcher that sends every block it is given to its own TaskQueue, which is built
 * from the pool sizes, name and keep-alive seconds passed to the constructor. Subclasses supply
 * the remaining ExecutorCoroutineDispatcher members.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public abstract class ThreadPoolDispatcher extends ExecutorCoroutineDispatcher {

    public final TaskQueue taskQueue;


    public ThreadPoolDispatcher(int coreSize, int maxSize, String name, long keepAliveTimeSeconds) {
        this.taskQueue = new TaskQueue(coreSize, maxSize, name, keepAliveTimeSeconds);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        taskQueue.submit(block, TaskContexts.DEFAULT, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        // This differs from dispatch only in passing true as the last argument to submit.
        taskQueue.submit(block, TaskContexts.DEFAULT, true);
    }
}
