package common;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.SynchronizedLazyImpl (what lazy {} makes) under the name the release build gave it. */
public class SynchronizedLazy extends dh.k_2 {
    public SynchronizedLazy(Function0 initializer) {
        super(initializer);
    }
}
