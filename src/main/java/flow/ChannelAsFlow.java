/*
 * Flow over a ReceiveChannel, built on the kotlinx ChannelFlow base class. At capacity -3, the
 * value the two-argument constructor passes, collect reads the channel directly through
 * ContextUtils.collectChannel. Any other capacity, which only create can set, goes through
 * ChannelFlow's own collect; that path obtains the channel from produceImpl or has the started
 * producer call collectTo. When singleUse is set, markConsumed, called from collect's direct path
 * and from produceImpl, lets each instance be consumed only once, using the atomic consumed flag.
 */
package flow;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.context.ContextUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.SendingCollector;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelAsFlow extends ChannelFlow {
    /**
     * getAndSet on this updater is atomic, so of two concurrent collectors only one reads 0.
     */
    public static final AtomicIntegerFieldUpdater consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ChannelAsFlow.class, "consumed");

    /**
     * Stays 0 until the first consumption; AtomicIntegerFieldUpdater requires the field to be a
     * volatile int.
     */
    private volatile int consumed;

    /**
     * When false, markConsumed never throws and the channel can be collected repeatedly.
     */
    public final boolean singleUse;

    public final ReceiveChannel channel;

    /**
     * Empty context, capacity -3 and SUSPEND overflow are the defaults; collect tests for exactly
     * that capacity to take the direct path.
     */
    public ChannelAsFlow(ReceiveChannel channel, boolean singleUse) {
        this(channel, singleUse, EmptyCoroutineContext.INSTANCE, -3, BufferOverflow.SUSPEND);
    }

    public ChannelAsFlow(ReceiveChannel channel, boolean singleUse, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        super(coroutineContext, capacity, bufferOverflow);
        this.channel = channel;
        this.singleUse = singleUse;
        this.consumed = 0;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Capacity -3 reads the channel in place with no intermediate producer, and consumption is
        // marked before reading starts.
        int i = this.capacity;
        Unit unit = Unit.INSTANCE;
        if (i == -3) {
            markConsumed();
            Object collectChannel = ContextUtils.collectChannel(collector, this.channel, this.singleUse, continuation);
            // COROUTINE_SUSPENDED is passed up unchanged so the caller can resume later; any other
            // outcome returns Unit.
            if (collectChannel == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return collectChannel;
            }
            return unit;
        }
        // The other path: ChannelFlow.collect goes through produceImpl, which marks consumption
        // there.
        Object collect = super.collect(collector, continuation);
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return unit;
    }

    @Override
    public final String additionalToStringProps() {
        return "channel=" + this.channel;
    }

    /**
     * Runs inside the producer that ChannelFlow starts and forwards each element to the send
     * channel through a SendingCollector.
     */
    @Override
    public final Object collectTo(ProducerScope sendChannel, Continuation continuation) {
        Object collectChannel = ContextUtils.collectChannel(new SendingCollector(sendChannel), this.channel, this.singleUse, continuation);
        if (collectChannel == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectChannel;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final ChannelFlow create(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        // The copy keeps the same channel and singleUse flag and takes the new context, capacity
        // and overflow.
        return new ChannelAsFlow(this.channel, this.singleUse, coroutineContext, capacity, bufferOverflow);
    }

    @Override
    public final Flow dropChannelOperators() {
        // Resets context, capacity and overflow to the defaults.
        return new ChannelAsFlow(this.channel, this.singleUse);
    }

    @Override
    public final ReceiveChannel produceImpl(CoroutineScope producerScope) {
        markConsumed();
        // At capacity -3 the channel itself serves as the produced channel; otherwise ChannelFlow
        // builds a buffered producer.
        return this.capacity == -3 ? this.channel : super.produceImpl(producerScope);
    }

    // A single-use flow may only be collected once
    public final void markConsumed() {
        // The first call changes consumed from 0 to 1; a second call on a single-use flow reads 1
        // and throws IllegalStateException.
        if (singleUse && consumedUpdater.getAndSet(this, 1) != 0) {
            throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once".toString());
        }
    }
}
