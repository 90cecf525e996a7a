package com.google.android.gms.internal.measurement;

import android.view.View;

import java.io.File;

import context.AppContext;

import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow;

import kotlin.jvm.functions.Function1;

/** App view helpers that the release build merged into one class. */
public final class g3 {
    private g3() {
    }

    /** Runs onClick with the view each time it is clicked. */
    public static void q(View view, Function1<? super View, ?> onClick) {
        view.setOnClickListener(onClick::invoke);
    }

    /** Whether the layer has no shadow. */
    public static boolean n(LayerShadow shadow) {
        return shadow.equals(LayerShadow.Companion.getNone());
    }

    /** The cache file of a rendered template thumbnail. */
    public static File i(String name) {
        File directory = new File(AppContext.get().getCacheDir(), "thumbnails");
        directory.mkdirs();
        return new File(directory, name);
    }
}
