package app.callbacks;

import android.view.ViewGroup;

import ixvelio.app.magiccut.customview.SnackMessage;
import ixvelio.app.magiccut.screen.removebg.crop.CropImageFragment;
import ixvelio.app.magiccut.screen.removebg.crop.CropViewModel;
import ixvelio.app.magiccut.screen.removebg.crop.InvalidCropEvent;
import ixvelio.app.magiccut.screen.removebg.crop.ProcessCropResultCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuTransformView;

import launching.Launcher;

import snapshot.CacheEditor;

/**
 * Placeholder for src/main/java/app/callbacks/MultiCallback.java, which stays on the exclude list
 * until the screens of its other cases exist. It holds case 0, OkHttp's reaction to a failed
 * cache write (detach the editor under the cache's lock), so that CacheEditor compiles and runs,
 * the core of case 2, a snack message's opening on its root view (open animation, hidden after its
 * display time; the real case also sets its margins), and cases 3 to 5, the editor sub-menus' done
 * (outline, shadow, transform: the menu's item to the callback in target), and case 7, the retry of
 * the crop screen's error dialog (an invalid crop is processed again). Delete this file when that
 * one comes off the exclude list.
 */
public final class MultiCallback implements Function1<Object, Object> {
    public final int caseIndex;
    public final Object target;
    public final Object arg;

    public MultiCallback(int caseIndex, Object target, Object arg) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg = arg;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        if (caseIndex == 2) {
            SnackMessage snackMessage = (SnackMessage) target;
            snackMessage.snackMessageView.startAnimation(snackMessage.openAnimation);
            ((ViewGroup) value).postDelayed(snackMessage.hideRunnable, snackMessage.displayDuration);
            return Unit.INSTANCE;
        }
        if (caseIndex >= 3 && caseIndex <= 5) {
            ((Function1<Object, Object>) target).invoke(caseIndex == 3 ? ((EditorSubMenuOutlineView) arg).inputItem
                    : caseIndex == 4 ? ((EditorSubMenuShadowView) arg).inputItem : ((EditorSubMenuTransformView) arg).item);
            return Unit.INSTANCE;
        }
        if (caseIndex == 7) {
            if (arg instanceof InvalidCropEvent) {
                CropViewModel viewModel = ((CropImageFragment) target).getViewModel();
                Launcher.launch(com.bumptech.glide.e_2.B(viewModel), null, 0,
                        new ProcessCropResultCoroutine(((InvalidCropEvent) arg).rect, viewModel, null), 3);
            }
            return Unit.INSTANCE;
        }
        synchronized (target) {
            ((CacheEditor) arg).detach();
        }
        return Unit.INSTANCE;
    }
}
