package com.facebook.appevents;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import ixvelio.app.magiccut.R;

import kotlin.comparisons.ComparisonsKt;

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

    // The screen's window: a status bar in the screen's background colour, with dark icons
    public static void I(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(activity.getColor(R.color.home_background));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
