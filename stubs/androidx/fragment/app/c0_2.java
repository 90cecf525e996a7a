package androidx.fragment.app;

/** androidx.fragment.app.FragmentActivity under the name the release build gave it (Fragment.k()'s type). */
public interface c0_2 {
}
