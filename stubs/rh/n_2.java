package rh;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/** Stand-in for kotlin.jvm.internal.MutablePropertyReference1Impl under the name the release build gave it. */
public class n_2 extends MutablePropertyReference1Impl {
    public n_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
