package rh;

import kotlin.jvm.internal.Lambda;

/** Stand-in for kotlin.jvm.internal.Lambda under the name the release build gave it. */
public abstract class l_2<R> extends Lambda<R> {
    public l_2(int arity) {
        super(arity);
    }
}
