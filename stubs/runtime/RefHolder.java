package runtime;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Stand-in for kotlin.jvm.internal.Reflection under the name the release build gave it: factory is
 * its factory, which the real class keeps private.
 */
public class RefHolder {
    public static final ReflectionFactory factory = rh.y_2.a;

    protected RefHolder() {
    }
}
