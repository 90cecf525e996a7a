package codes;

/** Stand-in for the image cropper's request size options; code(name) is valueOf. */
public enum Codes {
    NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT;

    public static Codes code(String name) {
        return valueOf(name);
    }
}
