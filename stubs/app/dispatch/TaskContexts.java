package app.dispatch;

import kotlinx.coroutines.scheduling.TasksKt;

/** Stand-in for kotlinx.coroutines.scheduling.TasksKt under the name the release build gave it: DEFAULT is NonBlockingContext. */
public final class TaskContexts {
    public static final boolean DEFAULT = TasksKt.NonBlockingContext;

    private TaskContexts() {
    }
}
