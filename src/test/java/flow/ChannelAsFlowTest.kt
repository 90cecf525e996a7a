/*
 * Wraps a channel that already holds three values and is closed, then collects the flow twice. The
 * first collection must get every value in order, and the second must throw IllegalStateException.
 */
package flow

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ChannelAsFlowTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun handsTheChannelsValuesToOneCollector(): Unit = runBlocking {
        val channel = Channel<String>(Channel.UNLIMITED)
        // UNLIMITED capacity means trySend never refuses, so all three values are buffered before
        // any collection starts.
        listOf("error", "retry", "done").forEach { channel.trySend(it) }
        // Closing the channel lets toList finish after the last value.
        channel.close()
        val flow = ChannelAsFlow(channel, true) as Flow<String>

        assertEquals(listOf("error", "retry", "done"), flow.toList())
        // assertThrows takes a plain block, so the suspending toList needs its own runBlocking.
        assertThrows(IllegalStateException::class.java) { runBlocking { flow.toList() } }
    }
}
