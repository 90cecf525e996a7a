package rh;

import kotlin.jvm.internal.ReflectionFactory;

/** Stand-in for kotlin.jvm.internal.ReflectionFactory under the name the release build gave it. */
public class z_2 extends ReflectionFactory {
}
