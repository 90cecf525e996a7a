package app.coroutine

/** What a guarded load runs for; SemaphoreGuardedLoader keeps it without reading it. */
interface GuardedAction
