package stateapi;

/** Stand-in for Compose's MutableState; CacheEditor (kind 0) only casts to it. */
public interface MutableState {
}
