package rh;

import java.io.Serializable;

/** Stand-in for kotlin.jvm.internal.Ref.BooleanRef under the name the release build gave it: c is its element. */
public final class t_2 implements Serializable {
    public boolean c;
}
