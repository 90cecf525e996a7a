package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot under the name the release
 * build gave it: allocateOwner is allocateLocked, freeOwners is freeLocked.
 */
public abstract class AbstractSharedFlowSlot<F> extends kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot<F> {
    public abstract boolean allocateOwner(F flow);

    public abstract Continuation[] freeOwners(F flow);

    @Override
    public final boolean allocateLocked(F flow) {
        return allocateOwner(flow);
    }

    @Override
    public final Continuation[] freeLocked(F flow) {
        return freeOwners(flow);
    }
}
