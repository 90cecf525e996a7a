package stateapi;

/** Stand-in for Compose's MutableState under the name the release build gave it. */
public interface MutableState extends androidx.compose.runtime.MutableState<Object> {
}
