package q2;

/** Stand-in for androidx.core's PathParser.PathDataNode under the name the release build gave it: a path command (a) and its numbers (b). */
public final class j_2 {
    public char a;
    public float[] b;

    public j_2(char type, float[] params) {
        a = type;
        b = params;
    }
}
