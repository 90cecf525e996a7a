package com.bumptech.glide;

import android.content.res.Resources;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsKt;

import base.BaseActivity;

import f0.i_2;
import f0.k1_2;

import kotlin.jvm.functions.Function1;

import runtimestate.MutableStateImpl;

import stateapi.MutableState;

/** App helpers that the release build merged into one class. */
public final class c_2 {
    private c_2() {
    }

    /** Shows the loading dialog with no title, if the activity is started. */
    public static void F0(BaseActivity activity) {
        activity.showLoadingIfStarted("");
    }

    /** Pixels of a length in dp on this screen. */
    public static int L(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A color as a template writes it: "#AARRGGBB". */
    public static String J0(int color) {
        return String.format("#%08X", color);
    }

    // Compose's mutableStateOf, merged here too
    public static MutableState s0(Object value) {
        return new MutableStateImpl(value);
    }

    // Compose's semantics(mergeDescendants, properties) and CompositionLocalProvider, merged here too
    public static Modifier C0(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return SemanticsKt.semantics(modifier, mergeDescendants, properties);
    }

    public static void b(k1_2[] values, kotlin.jvm.functions.Function2 content, i_2 composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
