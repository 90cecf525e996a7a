package android.support.v4.media.session;

/** The release build's synthesised helpers under the name it gave them. */
public final class a_2 {
    private a_2() {
    }

    /** The call R8 leaves on a value of a class that the release build never creates: it does nothing. */
    public static void x(Object value) {
    }

    /** An outlined string concatenation. */
    public static String B(String first, String second) {
        return first + second;
    }
}
