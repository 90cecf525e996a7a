package app.callbacks;

import ixvelio.app.magiccut.screen.removebg.crop.CropImageFragment;
import ixvelio.app.magiccut.screen.removebg.crop.CropViewModel;
import ixvelio.app.magiccut.screen.removebg.crop.InvalidCropEvent;
import ixvelio.app.magiccut.screen.removebg.crop.ProcessCropResultCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import launching.Launcher;

import snapshot.CacheEditor;

/**
 * Placeholder for src/main/java/app/callbacks/MultiCallback.java, which stays on the exclude list
 * until the screens of its other cases exist. It holds only the cases that code in the build
 * creates, as that file has them: 0, OkHttp's reaction to a failed cache write (detach the editor
 * under the cache's lock), and 7, the retry of the crop screen's error dialog (an invalid crop is
 * processed again). Delete this file when that one comes off the exclude list.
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
    public Object invoke(Object value) {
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
