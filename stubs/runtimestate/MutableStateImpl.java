package runtimestate;

import stateapi.MutableState;

/** Stand-in for Compose's snapshot state (SnapshotMutableStateImpl): holds one value. */
public final class MutableStateImpl implements MutableState {
    private Object value;

    public MutableStateImpl(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void set(Object value) {
        this.value = value;
    }
}
