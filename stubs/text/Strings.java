package text;

/** The release build's outlined string concatenation under the name it gave it. */
public final class Strings {
    private Strings() {
    }

    public static String joinWith(String first, String separator, String second) {
        return first + separator + second;
    }
}
