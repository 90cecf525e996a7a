package tasks

// A task of queue.TaskQueue (an unidentified library's).
class QueuedTask
