package rh;

import java.io.Serializable;

/** Stand-in for kotlin.jvm.internal.Ref.LongRef under the name the release build gave it: c is its element. */
public final class w_2 implements Serializable {
    public long c;
}
