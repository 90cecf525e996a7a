package lang;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.SynchronizedLazyImpl (what lazy {} makes) under the name the release build gave it. */
public class LazyHolder extends dh.k_2 {
    public LazyHolder(Function0 initializer) {
        super(initializer);
    }
}
