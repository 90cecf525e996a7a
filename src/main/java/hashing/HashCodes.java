/*
 * Int helpers that fold values into a hash step by step: add, then multiply, with overflow
 * wrapping silently as Java int arithmetic does.
 */
package hashing;

/** Steps of generated hashCodes, which the release build outlined. */
public final class HashCodes {
    private HashCodes() {
    }

    // The seed folded with four zero-valued fields: ((((seed * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
    public static int combine(int seed, int m1, int a1, int m2, int a2, int m3, int a3, int m4, int a4, int m5) {
        // Each factor multiplies before its addend is added, so the order of the pairs matters.
        return ((((seed * m1 + a1) * m2 + a2) * m3 + a3) * m4 + a4) * m5;
    }

    /** One field folded into a data class's hash: (acc + the float's hash) * multiplier. */
    public static int hashFloat(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    /** The same for a string, null counting as 0. */
    public static int hashString(String value, int acc, int multiplier) {
        // Example: hashString(null, 5, 31) gives (5 + 0) * 31 = 155.
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
