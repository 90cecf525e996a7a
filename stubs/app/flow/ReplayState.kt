package app.flow

/**
 * Stand-in for kotlinx.coroutines' SubscriptionCountStateFlow, whose ring-buffer fields the real
 * SharedFlowImpl keeps private: a one-slot ring that holds the newest collector count.
 */
class ReplayState(initialValue: Int) {
    var buffer: Array<Any?>? = arrayOf(initialValue)
    var replayIndex = 0L
    var head = 0L
    var bufferSize = 1

    /**
     * Stores only; kotlinx's also resumes waiting collectors.
     */
    fun tryEmit(value: Int): Boolean {
        buffer!![0] = value
        return true
    }
}
