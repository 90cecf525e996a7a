/*
 * Static view helpers: a Kotlin function adapted into a click listener, an equality test against
 * the shared no-shadow value, and a path inside the cache's thumbnails folder.
 */
package common;

import android.view.View;

import java.io.File;

import context.AppContext;

import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow;

import kotlin.jvm.functions.Function1;

/** Click listeners, the shadow check and the cache file of a template thumbnail. */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    /** Runs onClick with the view each time it is clicked. */
    public static void setOnClick(View view, Function1<? super View, ?> onClick) {
        // The method reference builds a new OnClickListener that passes the clicked view to
        // onClick and drops its result; it replaces any listener set before.
        view.setOnClickListener(onClick::invoke);
    }

    /** Whether the layer has no shadow. */
    public static boolean hasNoShadow(LayerShadow shadow) {
        return shadow.equals(LayerShadow.Companion.getNone());
    }

    /** The cache file of a rendered template thumbnail. */
    public static File thumbnailFile(String name) {
        File directory = new File(AppContext.get().getCacheDir(), "thumbnails");
        // Creates the folder on each call if it is not there yet; the returned File is only a
        // path, and no file is created.
        directory.mkdirs();
        return new File(directory, name);
    }
}
