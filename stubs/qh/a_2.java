package qh;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.jvm.functions.Function0 under the name the release build gave it. */
public interface a_2<R> extends Function0<R> {
}
