package rh;

import kotlin.jvm.internal.AdaptedFunctionReference;

/**
 * Stand-in for kotlin.jvm.internal.AdaptedFunctionReference under the name the release build gave
 * it: a reference to a function of receiver c, adapted to (value, continuation).
 */
public class a_2 extends AdaptedFunctionReference {
    public final Object c;

    public a_2(Object receiver, Class owner, String name, String signature) {
        super(2, receiver, owner, name, signature, 4);
        this.c = receiver;
    }
}
