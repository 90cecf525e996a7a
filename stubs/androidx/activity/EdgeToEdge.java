package androidx.activity;

import android.view.View;

/** Stand-in for androidx.activity's EdgeToEdge (activity, an AAR no registry serves as a jar): the content is laid out behind the system bars. */
public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    public static void enable(ComponentActivity activity) {
        // Bar colors are left alone, while androidx makes them transparent.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
