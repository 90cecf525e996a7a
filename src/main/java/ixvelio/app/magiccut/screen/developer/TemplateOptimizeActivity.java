/*
 * Runs a developer screen. On each creation it empties the developer cache directory, then turns
 * on edge-to-edge drawing and sets Compose content. Its state holder is created lazily, on first
 * access.
 */
package ixvelio.app.magiccut.screen.developer;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import callbacks.LazyInitializers;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.activity.EdgeToEdge;

import androidx.activity.compose.ComponentActivityKt;

import app.developer.DevelopCacheUtils;
import devtools.DeveloperContent;

import java.io.File;

import kotlin.Lazy;

import kotlin.io.FilesKt;

public final class TemplateOptimizeActivity extends ComponentActivity {
    /**
     * Lazy, so the initializer runs only the first time the value is read, not when the activity
     * is built.
     */
    public final Lazy stateHolder = kotlin.LazyKt.lazy(LazyInitializers.optimizedTemplates);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Clear everything in the developer cache directory before showing the screen.
        File[] files = new File(DevelopCacheUtils.getCacheDir()).listFiles();
        // listFiles returns null when the path is not a directory or cannot be read. In that case
        // the cleanup is skipped.
        if (files != null) {
            for (File file : files) {
                Intrinsics.checkNotNull(file);
                // Each entry is deleted together with its contents if it is a directory. The
                // directory itself is kept.
                FilesKt.deleteRecursively(file);
            }
        }
        // Edge-to-edge is enabled before setContent, so the content is laid out knowing it draws
        // behind the system bars.
        EdgeToEdge.enable(this);
        ComponentActivityKt.setContent(this, ComposableLambdaKt.composableLambdaInstance(1253695400, true, new DeveloperContent(this, 1)));
    }
}
