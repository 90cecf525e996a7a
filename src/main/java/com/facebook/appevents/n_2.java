package com.facebook.appevents;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.comparisons.ComparisonsKt;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/** The app's own helpers, kept under this merged name by the release build. */
public final class n_2 {
    private n_2() {
    }

    // String resource looked up by its name; null when the name is null or no such string exists
    public static String x(Context context, String name) {
        if (name == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    // kotlin.comparisons.compareValues, outlined by the release build
    public static int p(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    // androidx.activity's enableEdgeToEdge: the content is laid out behind the system bars
    public static void I(ComponentActivity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    // okio's Okio.buffer, merged here too
    public static BufferedSink h(Sink sink) {
        return Okio.buffer(sink);
    }
}
