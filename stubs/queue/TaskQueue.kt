package queue

import tasks.QueuedTask

// An unidentified library's queue of tasks under the name the release build gave it.
class TaskQueue {
    val pending = ArrayDeque<QueuedTask>()
}
