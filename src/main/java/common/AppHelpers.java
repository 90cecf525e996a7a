/*
 * Static helpers for Java code, with no state of their own. They rebuild editor layers with some
 * fields replaced and render a layer's bitmap into an export image from the fractions that
 * transformInfoOf records. They also look up strings by name and run lifecycle-bound work.
 */
package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline;
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import extensions.AndroidExtensions;

import kotlin.jvm.functions.Function2;

import zk.EditorMenuItem;

/** The app's own helpers: string resources by name, copies and drawing of layers, work while started. */
public final class AppHelpers {
    private AppHelpers() {
    }

    // String resource looked up by its name; null when the name is null or no such string exists
    public static String stringByName(Context context, String name) {
        if (name == null) {
            return null;
        }
        // getIdentifier returns 0 when the app's package has no string of that name.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    /**
     * A copy of the layer with the shared fields given; each set bit of mask keeps the layer's
     * own value instead: 1 isLocked, 2 isShow, 4 transformInfo, 8 shadow, 16 outline.
     */
    public static EditorMenuItem copyLayer(EditorMenuItem item, Boolean isLocked, Boolean isShow, LayerTransformInfo transformInfo, LayerShadow shadow, LayerOutline outline, int mask) {
        // Worked: mask 5 (1 + 4) keeps the item's lock and transform, and takes the given show,
        // shadow and outline. A null isLocked or isShow with its bit clear is unboxed and throws
        // NullPointerException.
        boolean locked = (mask & 1) != 0 ? item.isLocked() : isLocked;
        boolean show = (mask & 2) != 0 ? item.isShow() : isShow;
        LayerTransformInfo info = (mask & 4) != 0 ? item.getTransformInfo() : transformInfo;
        LayerShadow newShadow = (mask & 8) != 0 ? item.getShadow() : shadow;
        LayerOutline newOutline = (mask & 16) != 0 ? item.getOutline() : outline;
        // Ids, titles, uris and other kind-specific fields always come from the item. An item that
        // is neither an image nor a text item must be a background item, or the cast below throws.
        if (item instanceof EditorMenuImageItem) {
            EditorMenuImageItem image = (EditorMenuImageItem) item;
            return new EditorMenuImageItem(image.getLayerId(), image.getUri(), image.getTitle(), info, locked, show, newShadow, newOutline,
                    image.getColor(), image.isSample(), image.isBackgroundRemoved(), image.isShape());
        }
        if (item instanceof EditorMenuTextItem) {
            EditorMenuTextItem text = (EditorMenuTextItem) item;
            return new EditorMenuTextItem(text.getLayerId(), text.getTextItem(), info, locked, show, newShadow, newOutline, text.getTitle());
        }
        EditorMenuBackgroundItem background = (EditorMenuBackgroundItem) item;
        return new EditorMenuBackgroundItem(background.getTitle(), background.getLayerId(), background.getUri(), background.getColor(), info, locked, show,
                newShadow, newOutline);
    }

    /**
     * Draws a layer's bitmap onto an export canvas the size of the template: as wide as its share
     * of the template's width, centered, turned and scaled as its transform says.
     */
    public static void drawLayer(Canvas canvas, Bitmap bitmap, LayerTransformInfo info) {
        // Worked: on a canvas 1080 wide, imageWidth 300 of aspectWidth 1000 makes the layer 324 px
        // wide. From a 600 px bitmap the scale is 0.54, and it applies to the height too, so the
        // aspect holds.
        float scale = canvas.getWidth() * info.getImageWidth() / info.getAspectWidth() / bitmap.getWidth();
        Matrix matrix = new Matrix();
        // Order matters here. Centering on the origin first makes scale and rotation act about the
        // bitmap's center, and scaling before rotating keeps scaleX and scaleY along the layer's
        // own axes. The last move places that center at its fraction of the canvas.
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scale * info.getScaleX(), scale * info.getScaleY());
        matrix.postRotate(info.getRotation());
        matrix.postTranslate(info.getCenterX() * canvas.getWidth(), info.getCenterY() * canvas.getHeight());
        // FILTER_BITMAP_FLAG smooths the bitmap when it is scaled or turned.
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    // Runs block each time the owner starts, cancelled when it stops (repeatOnLifecycle(STARTED))
    public static void launchWhenStarted(LifecycleOwner owner, Function2 block) {
        AndroidExtensions.launchOnLifecycle(owner, Lifecycle.State.STARTED, block);
    }
}
