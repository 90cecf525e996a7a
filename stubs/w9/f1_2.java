package w9;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for kotlin.jvm.internal.Intrinsics under the name the release build gave it. */
public final class f1_2 {
    private f1_2() {
    }

    public static void o(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void n(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void l(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void X(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
