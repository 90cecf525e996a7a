package dh;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.SynchronizedLazyImpl (what lazy {} makes) under the name the release build gave it. */
public class k_2 implements Lazy, Serializable {
    private final Lazy lazy;

    public k_2(Function0 initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
