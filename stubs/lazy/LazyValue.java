package lazy;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.SynchronizedLazyImpl (what lazy {} makes) under the name the release build gave it. */
public class LazyValue extends dh.k_2 {
    public LazyValue(Function0 initializer) {
        super(initializer);
    }
}
