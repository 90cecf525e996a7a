/*
 * One click handler serves the main cutout editor's buttons, and the action code fixed at
 * construction selects close (0), done (1), reset (2), crop (3), undo (4) or, for any other code,
 * redo. Undo and redo work on two levels. While brushing they move paths between the
 * BrushImageView's undoPaths and redoPaths stacks. Otherwise they swap EditorParams snapshots
 * between the EditorViewModel history stacks and hand the result to restoreParams. Each path
 * change ends with invalidate and the onPathsChanged callback, so the view redraws and observers
 * get both stacks. Every case but close reads the fragment's binding, and checkNotNull throws if
 * it is null.
 */
package removebg.editor.state;

import android.os.Bundle;
import android.view.View;

import databinding.MainEditorBinding;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function2;

import imagestate.ImageState;
import imagestate.ImageStateViewModel;

import java.util.Stack;

import ixvelio.app.magiccut.screen.removebg.customview.BrushImageView;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; values other than 0 to 4 all fall to the redo branch.
     */
    public final int action;

    public final RemoveBackgroundMainEditorFragment fragment;

    public ButtonClickListener(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, int i) {
        this.action = i;
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = RemoveBackgroundMainEditorFragment.CLASS_ID;
                Intrinsics.checkNotNullParameter(removeBackgroundMainEditorFragment, "this$0");
                removeBackgroundMainEditorFragment.onCloseClicked();
                return;
            case 1:
                int i3 = RemoveBackgroundMainEditorFragment.CLASS_ID;
                Intrinsics.checkNotNullParameter(removeBackgroundMainEditorFragment, "this$0");
                Bundle bundle = new Bundle();
                // The done click is logged before the branch, so it is recorded whether the editor
                // finishes or applies the brush.
                analytics.AnalyticsTracker.getInstance().client.logEvent(null, "EDIT_CUTOUT_CLICK_DONE", bundle, false);
                MainEditorBinding binding = removeBackgroundMainEditorFragment.binding;
                Intrinsics.checkNotNull(binding);
                // Done calls finish only when no brush session is active and the editor undo stack
                // is empty; in every other case the pending brush is applied and StateCallback
                // with code 3 takes over.
                if (!binding.brushEditor.isBrushing()) {
                    if (!(!removeBackgroundMainEditorFragment.getEditorViewModel().history.undoStack.isEmpty())) {
                        removeBackgroundMainEditorFragment.P().finish();
                        return;
                    }
                }
                MainEditorBinding binding2 = removeBackgroundMainEditorFragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.brushEditor.applyBrush(new StateCallback(removeBackgroundMainEditorFragment, 3));
                return;
            case 2:
                int i4 = RemoveBackgroundMainEditorFragment.CLASS_ID;
                Intrinsics.checkNotNullParameter(removeBackgroundMainEditorFragment, "this$0");
                MainEditorBinding binding3 = removeBackgroundMainEditorFragment.binding;
                Intrinsics.checkNotNull(binding3);
                BrushImageView brushImageView = (BrushImageView) binding3.brushEditor.views.brushImage;
                // Both stacks are cleared before the listener runs, so it receives two empty
                // stacks.
                brushImageView.undoPaths.clear();
                brushImageView.redoPaths.clear();
                brushImageView.invalidate();
                Function2 listener = brushImageView.onPathsChanged;
                if (listener != null) {
                    listener.invoke(brushImageView.undoPaths, brushImageView.redoPaths);
                }
                ImageStateViewModel imageViewModel = removeBackgroundMainEditorFragment.getImageStateViewModel();
                StateFlow state = imageViewModel.state;
                String str = ((ImageState) state.getValue()).editingPath;
                String str2 = ((ImageState) state.getValue()).maskPath;
                // Images are reloaded from the current state's editing and mask paths only when
                // both are set; otherwise the brush paths are still cleared but the images stay as
                // they are.
                if (str != null && str2 != null) {
                    imageViewModel.loadImages(str, str2, null, true);
                }
                Bundle bundle2 = new Bundle();
                analytics.AnalyticsTracker.getInstance().client.logEvent(null, "EDIT_CUTOUT_CLICK_RESET", bundle2, false);
                return;
            case 3:
                int i5 = RemoveBackgroundMainEditorFragment.CLASS_ID;
                Intrinsics.checkNotNullParameter(removeBackgroundMainEditorFragment, "this$0");
                MainEditorBinding binding4 = removeBackgroundMainEditorFragment.binding;
                Intrinsics.checkNotNull(binding4);
                // Crop first applies any pending brush through StateCallback with code 4, then
                // logs the click.
                binding4.brushEditor.applyBrush(new StateCallback(removeBackgroundMainEditorFragment, 4));
                Bundle bundle3 = new Bundle();
                analytics.AnalyticsTracker.getInstance().client.logEvent(null, "EDIT_CUTOUT_CLICK_CROP", bundle3, false);
                return;
            case 4:
                int i6 = RemoveBackgroundMainEditorFragment.CLASS_ID;
                Intrinsics.checkNotNullParameter(removeBackgroundMainEditorFragment, "this$0");
                MainEditorBinding binding5 = removeBackgroundMainEditorFragment.binding;
                Intrinsics.checkNotNull(binding5);
                // Undo acts on the brush paths while brushing, otherwise on the editor-level
                // history.
                if (binding5.brushEditor.isBrushing()) {
                    MainEditorBinding binding6 = removeBackgroundMainEditorFragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    BrushImageView brushImageView2 = (BrushImageView) binding6.brushEditor.views.brushImage;
                    // Undo the last brush stroke
                    if (!brushImageView2.undoPaths.isEmpty()) {
                        // Popping from undoPaths and pushing onto redoPaths keeps the stroke, so
                        // redo can bring it back.
                        brushImageView2.redoPaths.add(brushImageView2.undoPaths.pop());
                        brushImageView2.invalidate();
                        Function2 listener2 = brushImageView2.onPathsChanged;
                        if (listener2 != null) {
                            listener2.invoke(brushImageView2.undoPaths, brushImageView2.redoPaths);
                        }
                    }
                } else {
                    EditorViewModel viewModel = removeBackgroundMainEditorFragment.getEditorViewModel();
                    // The current snapshot is captured before popping so it can take the restored
                    // one's place on the redo stack. With undo stack [A, B] and current state C, B
                    // is popped and restored and redo gains C. When the undo stack is empty the
                    // snapshot is dropped and nothing is restored.
                    EditorParams current = viewModel.captureParams(true);
                    EditorHistory history = viewModel.history;
                    Stack undoStack = history.undoStack;
                    EditorParams previous;
                    if (undoStack.isEmpty()) {
                        previous = null;
                    } else {
                        previous = (EditorParams) undoStack.pop();
                        history.redoStack.add(current);
                    }
                    if (previous != null) {
                        removeBackgroundMainEditorFragment.restoreParams(previous);
                    }
                }
                Bundle bundle4 = new Bundle();
                analytics.AnalyticsTracker.getInstance().client.logEvent(null, "EDIT_CUTOUT_CLICK_UNDO", bundle4, false);
                return;
            default:
                int i7 = RemoveBackgroundMainEditorFragment.CLASS_ID;
                Intrinsics.checkNotNullParameter(removeBackgroundMainEditorFragment, "this$0");
                MainEditorBinding binding7 = removeBackgroundMainEditorFragment.binding;
                Intrinsics.checkNotNull(binding7);
                // Redo picks its level by whether brush redo paths exist, not by isBrushing as
                // undo does, so leftover brush redo paths take priority over editor history.
                if (!((BrushImageView) binding7.brushEditor.views.brushImage).redoPaths.isEmpty()) {
                    MainEditorBinding binding8 = removeBackgroundMainEditorFragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    BrushImageView brushImageView3 = (BrushImageView) binding8.brushEditor.views.brushImage;
                    // Redo the last undone brush stroke
                    if (!brushImageView3.redoPaths.isEmpty()) {
                        brushImageView3.undoPaths.add(brushImageView3.redoPaths.pop());
                        brushImageView3.invalidate();
                        Function2 listener3 = brushImageView3.onPathsChanged;
                        if (listener3 != null) {
                            listener3.invoke(brushImageView3.undoPaths, brushImageView3.redoPaths);
                        }
                    }
                } else {
                    EditorViewModel viewModel2 = removeBackgroundMainEditorFragment.getEditorViewModel();
                    // Mirror of undo: the current state is captured with captureParams(false), the
                    // newest redo snapshot is restored, and the current one goes onto the undo
                    // stack; nothing changes when the redo stack is empty.
                    EditorParams current2 = viewModel2.captureParams(false);
                    EditorHistory history2 = viewModel2.history;
                    Stack redoStack = history2.redoStack;
                    EditorParams next;
                    if (redoStack.isEmpty()) {
                        next = null;
                    } else {
                        next = (EditorParams) redoStack.pop();
                        history2.undoStack.add(current2);
                    }
                    if (next != null) {
                        removeBackgroundMainEditorFragment.restoreParams(next);
                    }
                }
                // Redo, like undo, logs its event even when neither stack had anything to move.
                Bundle bundle5 = new Bundle();
                analytics.AnalyticsTracker.getInstance().client.logEvent(null, "EDIT_CUTOUT_CLICK_REDO", bundle5, false);
                return;
        }
    }
}
