package rh;

/**
 * Stand-in for kotlin.jvm.internal.Reflection under the name the release build gave it: a is its
 * factory, which the real class keeps private.
 */
public final class y_2 {
    public static final z_2 a = new z_2();

    private y_2() {
    }
}
