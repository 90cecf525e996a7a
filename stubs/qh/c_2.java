package qh;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.jvm.functions.Function1 under the name the release build gave it. */
public interface c_2<P, R> extends Function1<P, R> {
}
