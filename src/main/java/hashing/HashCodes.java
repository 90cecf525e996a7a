package hashing;

/** The start of a generated model's hashCode, which the release build outlined. */
public final class HashCodes {
    private HashCodes() {
    }

    // The seed folded with four zero-valued fields: ((((seed * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
    public static int combine(int seed, int m1, int a1, int m2, int a2, int m3, int a3, int m4, int a4, int m5) {
        return ((((seed * m1 + a1) * m2 + a2) * m3 + a3) * m4 + a4) * m5;
    }
}
