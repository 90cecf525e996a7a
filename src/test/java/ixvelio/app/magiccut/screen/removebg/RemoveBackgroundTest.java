/*
 * Tests background removal end to end: a small generated photo enters either from home's photo
 * library or from the editor's insert layer, passes through the crop, then reaches the brush
 * editor and is returned. cropFromHome stores home and the removing intent in fields, so later
 * steps can feed results back to home. crop, editor and errorDialog wait for each stage to appear,
 * because loading and cutting run off the main thread. stroke and maskAlpha work in the image's
 * own pixel coordinates, so the expected mask values follow directly from the photo's known red
 * block.
 */
package ixvelio.app.magiccut.screen.removebg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.canhub.cropper.CropImageView;

import home.HomeActivityTest;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.StartApp;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivityTest;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.InsertLayerFragment;
import ixvelio.app.magiccut.screen.home.main.HomeTemplateActivity;
import ixvelio.app.magiccut.screen.removebg.customview.BrushEditorView;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Remove background, reached from home's photo library and from the editor's insert, used as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveBackgroundTest {
    /**
     * Both are filled by cropFromHome and read again by the test that passes the result back to
     * home.
     */
    private Activity home;
    private Intent removing;

    /** A 40 x 30 photo: a red subject (x 10-29, y 8-21) on white. */
    private static Uri photo() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        for (int y = 8; y < 22; y++) for (int x = 10; x < 30; x++) photo.setPixel(x, y, Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Each round runs the main looper and sleeps 10 ms, so background work can finish. The loop
     * stops early once done reports true.
     */
    private static void idle(int rounds, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * About 5 s at most, then the condition must hold, so a stage that never arrives fails here
     * rather than later.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        idle(500, done);
        assertTrue(done.getAsBoolean());
    }

    /** Home hands the library's photo on to removing, which ends on the crop. */
    private Activity cropFromHome() throws Exception {
        home = HomeActivityTest.start();
        Intent picker = HomeActivityTest.tapped(home, home.findViewById(R.id.btn_photo_library));
        // The photo is returned to home as the result of the picker request, standing in for the
        // picker's own result.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo()));
        removing = shadowOf(home).getNextStartedActivity();
        return crop(StartApp.start(removing));
    }

    private static Activity crop(Activity activity) throws InterruptedException {
        // The crop view is looked up again on every poll, since it appears only once loading ends,
        // and its drawable shows that the image is in it.
        await(() -> activity.findViewById(R.id.crop_image_view) != null
                && ((CropImageView) activity.findViewById(R.id.crop_image_view)).getDrawable() != null);
        return activity;
    }

    /** Next on the crop, then the brush editor with its cutout. */
    private static Activity editor(Activity activity) throws InterruptedException {
        activity.findViewById(R.id.btn_next).performClick();
        // The crop view must be gone and the cutout visible, and the brush image must have a
        // width, so the image matrix used by stroke is laid out.
        await(() -> activity.findViewById(R.id.crop_image_view) == null && activity.findViewById(R.id.cutout_image) != null
                && activity.findViewById(R.id.cutout_image).getVisibility() == View.VISIBLE
                && brush(activity).views.brushImage.getWidth() > 0);
        return activity;
    }

    private static BrushEditorView brush(Activity activity) {
        return activity.findViewById(R.id.editor_view);
    }

    private static int maskAlpha(Activity activity, int x, int y) {
        // The alpha of the brushed mask at an image pixel: 255 where the mask keeps the subject, 0
        // where it removes it.
        return Color.alpha(brush(activity).brushedMask().getPixel(x, y));
    }

    /** A tap-sized stroke at the image's pixel (x, y). */
    private static void stroke(Activity activity, float x, float y) {
        View view = brush(activity).views.brushImage;
        float[] point = {x, y};
        // The image matrix maps image pixels to view coordinates, so callers give positions in the
        // image's own pixels.
        brush(activity).views.brushImage.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // DOWN and UP at the same point and time make the smallest possible stroke, covering one
        // spot.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point[0], point[1], 0));
    }

    /** The error dialog of an invalid crop, once it shows. */
    private static Dialog errorDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog titled "Could not crop" counts, so other dialogs in the way are ignored.
        TextView title = dialog == null ? null : dialog.findViewById(R.id.tv_title);
        return title != null && title.getText().toString().equals("Could not crop") ? dialog : null;
    }

    @Test
    public void photoFromHomeGoesThroughRemovingToTheCropWhoseRatiosSetTheWindow() throws Exception {
        Activity activity = cropFromHome();
        assertEquals(40, removing.<RemovingImageData>getParcelableExtra("data").getWidth());
        CropImageView cropView = activity.findViewById(R.id.crop_image_view);
        // Initially the crop window covers the whole 40 x 30 photo.
        assertEquals(new Rect(0, 0, 40, 30), cropView.getCropRect());
        ViewGroup ratios = activity.findViewById(R.id.ratio_list);
        assertEquals("1:1", ((TextView) ratios.getChildAt(1)).getText().toString());
        ratios.getChildAt(1).performClick();
        // 1:1 on 40 x 30 gives a 30 x 30 window, centred horizontally: (40 - 30) / 2 = 5, so x
        // runs from 5 to 35.
        assertEquals(new Rect(5, 0, 35, 30), cropView.getCropRect());
        ratios.getChildAt(5).performClick();
        // The sixth ratio keeps the full width of 40 and makes the window 22 high, centred
        // vertically: (30 - 22) / 2 = 4, so y runs from 4 to 26.
        assertEquals(new Rect(0, 4, 40, 26), cropView.getCropRect());
    }

    @Test
    public void invalidCropShowsTheErrorDialogWhoseRetryRunsTheCropAgainOnce() throws Exception {
        Activity activity = cropFromHome();
        ((CropImageView) activity.findViewById(R.id.crop_image_view)).setCropRect(new Rect(5, 5, 5, 20));
        activity.findViewById(R.id.btn_next).performClick();
        await(() -> errorDialog() != null);
        Dialog first = errorDialog();
        assertEquals("Retry", ((TextView) first.findViewById(R.id.btn_positive)).getText().toString());

        first.findViewById(R.id.btn_positive).performClick();
        // The wait needs a dialog other than the first one, so the first dialog still showing
        // cannot satisfy it.
        await(() -> errorDialog() != null && errorDialog() != first);
        Dialog second = errorDialog();
        // Polls 50 rounds whose condition never holds, giving a further retry time to run. The
        // next check then finds that no third dialog appeared.
        idle(50, () -> false);
        assertEquals(second, ShadowDialog.getLatestDialog());
        assertFalse(first.isShowing());
    }

    @Test
    public void validCropOpensTheBrushEditorWithTheCroppedImageAndItsMask() throws Exception {
        Activity activity = cropFromHome();
        ((ViewGroup) activity.findViewById(R.id.ratio_list)).getChildAt(1).performClick();
        editor(activity);
        Bitmap image = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.original_image)).getDrawable()).getBitmap();
        // The 1:1 crop from x 5 leaves a 30 px wide image; its pixel (10, 10) is photo pixel (15,
        // 10), which lies inside the red block.
        assertEquals(30, image.getWidth());
        assertEquals(Color.RED, image.getPixel(10, 10));
        assertEquals(255, maskAlpha(activity, 10, 10));
        // Cropped pixel (2, 2) is photo pixel (7, 2), which is white background, so the mask
        // removes it.
        assertEquals(0, maskAlpha(activity, 2, 2));
        assertTrue(activity.findViewById(R.id.action_button).isEnabled());
    }

    @Test
    public void strokeErasesTheMaskUndoRedoStepThroughStrokesResetBringsBackTheMaskAndCropGoesBack() throws Exception {
        Activity activity = cropFromHome();
        ((ViewGroup) activity.findViewById(R.id.ratio_list)).getChildAt(1).performClick();
        // Cropped pixel (15, 15) is photo pixel (20, 15), inside the subject, so the mask starts
        // at 255 there.
        stroke(editor(activity), 15, 15);
        assertEquals(0, maskAlpha(activity, 15, 15));
        activity.findViewById(R.id.btn_undo).performClick();
        assertEquals(255, maskAlpha(activity, 15, 15));
        activity.findViewById(R.id.btn_redo).performClick();
        assertEquals(0, maskAlpha(activity, 15, 15));
        activity.findViewById(R.id.btn_reset).performClick();
        assertEquals(255, maskAlpha(activity, 15, 15));

        activity.findViewById(R.id.btn_crop).performClick();
        crop(activity);
        // Going back to the crop restores the 1:1 window chosen before.
        assertEquals(new Rect(5, 0, 35, 30), ((CropImageView) activity.findViewById(R.id.crop_image_view)).getCropRect());
    }

    @Test
    public void doneFromHomeHandsTheBrushedCutoutToTheTemplatesFittedToIt() throws Exception {
        // No ratio is chosen, so the cutout covers the full 40 x 30 photo and its pixels match the
        // photo's.
        Activity activity = editor(cropFromHome());
        stroke(activity, 15, 15);
        activity.findViewById(R.id.action_button).performClick();
        await(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        RemovingImageData cutout = result.getParcelableExtra("data");
        Bitmap image = BitmapFactory.decodeFile(cutout.getObjecturi().getPath());
        assertEquals(0, Color.alpha(image.getPixel(15, 15)));
        // Pixel (25, 15) is also red but was not stroked, so it keeps full alpha. Only the stroked
        // spot is erased.
        assertEquals(255, Color.alpha(image.getPixel(25, 15)));

        shadowOf(home).receiveResult(removing, Activity.RESULT_OK, result);
        Intent templates = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeTemplateActivity.class.getName(), templates.getComponent().getClassName());
        HomeTemplateActivity fitted = (HomeTemplateActivity) StartApp.start(templates);
        // The templates screen gets the same file that the removal wrote.
        assertEquals(cutout.getObjecturi(), fitted.getRecyclerView().getHomeServiceEpoxyController().getCutoutUri());
    }

    @Test
    public void editorsPickedImageComesBackFromDoneAsACutoutLayer() throws Exception {
        LayerEditorActivity layerEditor = new LayerEditorActivityTest().getEditor();
        Bundle picked = new Bundle();
        picked.putParcelable("data", photo());
        // A fragment result under INSERT_LAYER acts as the user's pick in the insert layer menu,
        // so the editor starts removal flagged FROM_EDITOR.
        layerEditor.getSupportFragmentManager().setFragmentResult(InsertLayerFragment.INSERT_LAYER, picked);
        Intent fromEditor = shadowOf(layerEditor).getNextStartedActivity();
        assertTrue(fromEditor.getBooleanExtra("FROM_EDITOR", false));

        Activity activity = editor(crop(StartApp.start(fromEditor)));
        activity.findViewById(R.id.action_button).performClick();
        // Unlike the home path, this path is expected to be finishing right after Done, without
        // any wait.
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        shadowOf(layerEditor).receiveResult(fromEditor, shadowOf(activity).getResultCode(), result);
        // The editor's first item must be the returned image, marked as having its background
        // removed.
        EditorMenuImageItem layer = (EditorMenuImageItem) layerEditor.editorData().getItems().get(0);
        assertEquals(result.getData(), layer.getUri());
        assertTrue(layer.isBackgroundRemoved());
    }
}
