package runtimestate;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import stateapi.MutableState;

/**
 * Stand-in for Compose's snapshot state (SnapshotMutableStateImpl, what mutableStateOf returns) under
 * the names the release build gave it: set (and update, as runtime.ObservableState) = setValue.
 */
public final class MutableStateImpl extends SnapshotMutableStateImpl<Object> implements MutableState {
    public MutableStateImpl(Object value) {
        super(value);
    }

    public void set(Object value) {
        setValue(value);
    }

    public void update(Object value) {
        setValue(value);
    }
}
