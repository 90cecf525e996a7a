package app.dispatch;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

/**
 * Stand-in for kotlinx.coroutines.scheduling.CoroutineScheduler under the name the release build
 * gave it: submit is dispatch.
 */
public final class TaskQueue {
    private final CoroutineScheduler scheduler;

    public TaskQueue(int corePoolSize, int maxPoolSize, String schedulerName, long idleWorkerKeepAliveNs) {
        scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    public void submit(Runnable block, boolean taskContext, boolean tailDispatch) {
        scheduler.dispatch(block, taskContext, tailDispatch);
    }
}
