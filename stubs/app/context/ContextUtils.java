package app.context;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Stand-in for static helpers the release build merged under this name: collectChannel is
 * kotlinx.coroutines.flow's emitAllImpl, which cancels the channel at the end when consume is true.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Object collectChannel(FlowCollector collector, ReceiveChannel channel, boolean consume, Continuation continuation) {
        return consume ? FlowKt.emitAll(collector, channel, continuation)
                : FlowKt.receiveAsFlow(channel).collect(collector, continuation);
    }
}
