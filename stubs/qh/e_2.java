package qh;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for kotlin.jvm.functions.Function2 under the name the release build gave it, where D is
 * invoke. An implementation overrides one of the two; each hands on to the other.
 */
public interface e_2<P1, P2, R> extends Function2<P1, P2, R> {
    default R D(P1 first, P2 second) {
        return invoke(first, second);
    }

    @Override
    default R invoke(P1 first, P2 second) {
        return D(first, second);
    }
}
