package ul;

/** Stand-in for timber.log.Timber under the name the release build gave it: a is its Forest. */
public final class c_2 {
    public static final a_2 a = new a_2();

    private c_2() {
    }

    /** Timber's Tree as the app plants one: it gets each line logged. */
    public interface Tree {
        void log(int priority, String tag, String message);
    }
}
