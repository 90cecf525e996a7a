package androidx.activity.result;

/** Stand-in for androidx.activity.result.ActivityResultCallback (activity, an AAR no registry serves as a jar). */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
