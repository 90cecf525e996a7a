package n4;

/** Stand-in for androidx.vectordrawable's VectorDrawableCompat.VObject (the base of a vector's nodes) under the name the release build gave it. */
public abstract class i_2 {
}
