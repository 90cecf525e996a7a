package references;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KMutableProperty1;

/**
 * Stand-in for the release build's outline of
 * Reflection.mutableProperty1(new MutablePropertyReference1Impl(owner, name, signature, flags)).
 */
public final class PropertyReferences {
    private PropertyReferences() {
    }

    public static KMutableProperty1 mutableProperty(Class owner, String name, String signature, int flags, ReflectionFactory factory) {
        return f6.c_2.l(owner, name, signature, flags, factory);
    }
}
