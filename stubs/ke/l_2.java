package ke;

import q2.j_2;

/** Stand-in for androidx.core's PathParser statics under the name the release build gave them. */
public final class l_2 {
    private l_2() {
    }

    /** canMorph: both paths have the same commands, each with as many numbers. */
    public static boolean h(j_2[] from, j_2[] to) {
        if (from == null || to == null || from.length != to.length) {
            return false;
        }
        for (int i = 0; i < from.length; i++) {
            if (from[i].a != to[i].a || from[i].b.length != to[i].b.length) {
                return false;
            }
        }
        return true;
    }

    /** deepCopyNodes. */
    public static j_2[] o(j_2[] source) {
        if (source == null) {
            return null;
        }
        j_2[] copy = new j_2[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new j_2(source[i].a, source[i].b.clone());
        }
        return copy;
    }
}
