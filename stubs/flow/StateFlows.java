package flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Stand-in for kotlinx.coroutines.flow.StateFlowKt under the name the release build gave it. */
public final class StateFlows {
    private StateFlows() {
    }

    public static MutableStateFlow mutableStateFlow(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
