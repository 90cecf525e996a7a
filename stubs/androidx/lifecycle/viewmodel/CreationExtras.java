package androidx.lifecycle.viewmodel;

/**
 * Stand-in for androidx.lifecycle.viewmodel.CreationExtras (lifecycle-viewmodel, an AAR no
 * registry serves as a jar): the extras handed to a view-model factory. The app's callers only
 * pass it on.
 */
public class CreationExtras {
}
