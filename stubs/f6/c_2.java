package f6;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KMutableProperty1;

/**
 * Stand-in for the release build's outline of
 * Reflection.mutableProperty1(new MutablePropertyReference1Impl(owner, name, signature, flags)).
 */
public final class c_2 {
    private c_2() {
    }

    public static KMutableProperty1 l(Class owner, String name, String signature, int flags, ReflectionFactory factory) {
        return factory.mutableProperty1(new MutablePropertyReference1Impl(owner, name, signature, flags));
    }
}
