/*
 * Adapts five receiver functions to one two-argument callable, so each can be passed where a
 * Function2 is expected. The constructor's id picks the receiver class and the function name, and
 * invoke switches on the same id. Subscription status lists go to the view model, and error states
 * go through dispatchEvent to the crop or editor fragment. Editor UI models are drawn onto the
 * editor fragment's binding. The second argument is cast to a continuation, and every branch
 * returns Unit without suspending.
 */
package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.util.List;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.screen.removebg.crop.CropImageFragment;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import app.callbacks.MultiCallback;
import app.context.ContextProvider;
import state.ErrorState;
import state.UiEvent;
import base.BaseActivity;
import databinding.RemoveBgEditorBinding;
import kotlinx.coroutines.flow.MutableStateFlow;
import removebg.editor.state.MainEditorUiModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * functionId is fixed at construction and read by both invoke and dispatchEvent on every call, so
 * one instance always routes to the same function.
 */
public final class EditorEventAdapter extends kotlin.jvm.internal.AdaptedFunctionReference implements kotlin.jvm.functions.Function2 {
    public final int functionId;

    // The id picks which receiver function this reference stands for.
    public EditorEventAdapter(Object obj, int i) {
        // For ids 0 to 4 the nested conditionals give: 0 the view model's onSubscriptionStatus, 1
        // the crop fragment's handleError, 2 and 3 the editor fragment's handleError, and 4 the
        // editor fragment's updateUi; the name and descriptor arguments must stay in step with the
        // class chosen.
        super(2, obj,
                i != 1 ? i != 2 ? i != 3 ? i != 4 ? SubscriptionViewModel.class : RemoveBackgroundMainEditorFragment.class : RemoveBackgroundMainEditorFragment.class : RemoveBackgroundMainEditorFragment.class : CropImageFragment.class,
                i != 1 ? i != 2 ? i != 3 ? i != 4 ? "onSubscriptionStatus" : "updateUi" : "handleError" : "handleError" : "handleError",
                i != 1 ? i != 2 ? i != 3 ? i != 4 ? "onSubscriptionStatus(Ljava/util/List;)V" : "updateUi(Lsnapedit/app/magiccut/screen/removebg/editor/MainEditorUiModel;)V" : "handleError(Lsnapedit/app/magiccut/screen/base/ErrorState;)V" : "handleError(Lsnapedit/app/magiccut/screen/base/ErrorState;)V" : "handleError(Lsnapedit/app/magiccut/screen/base/ErrorState;)V", 4);
        this.functionId = i;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (functionId) {
            case 0:
                // firstOrNull yields null for an empty list, so applyStatus receives null then;
                // the whole list is then handed to a collector launched in the view model's scope,
                // which ties its lifetime to that view model.
                List statuses = (List) value;
                SubscriptionViewModel viewModel = (SubscriptionViewModel) this.receiver;
                viewModel.applyStatus((kotlin.Pair) kotlin.collections.CollectionsKt.firstOrNull(statuses));
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new SubscriptionStatusCollector(statuses, null,
                                viewModel));
                return unit;
            // Ids 1, 2 and 3 share one path, and dispatchEvent switches on functionId again to
            // pick the fragment.
            case 1:
                ErrorState state1 = (ErrorState) value;
                dispatchEvent(state1);
                return unit;
            case 2:
                ErrorState state = (ErrorState) value;
                dispatchEvent(state);
                return unit;
            case 3:
                ErrorState state3 = (ErrorState) value;
                dispatchEvent(state3);
                return unit;
            default:
                // Reached for id 4. Each Intrinsics.checkNotNull on fragment.binding throws when
                // the binding is null, so a model must only arrive while the fragment's binding is
                // set.
                MainEditorUiModel state2 = (MainEditorUiModel) value;
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) this.receiver;
                int flags = RemoveBackgroundMainEditorFragment.FLAGS;
                fragment.getClass();
                Bitmap origin = state2.editingBitmap;
                // A null bitmap or mask leaves the editor view's current image or mask in place
                // instead of clearing it.
                if (origin != null) {
                    RemoveBgEditorBinding imageBinding = fragment.binding;
                    Intrinsics.checkNotNull(imageBinding);
                    imageBinding.editorView.setInitialImageBitmap(origin);
                }
                Bitmap mask = state2.maskBitmap;
                if (mask != null) {
                    RemoveBgEditorBinding maskBinding = fragment.binding;
                    Intrinsics.checkNotNull(maskBinding);
                    maskBinding.editorView.setMaskBitmap(mask);
                }
                RemoveBgEditorBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.editorView.setBrushMode(state2.brushMode);
                origin = state2.editingBitmap;
                // The action button is enabled only when an editing bitmap exists, so a model
                // without one disables it.
                boolean hasImage = origin != null;

                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.actionButton.setEnabled(hasImage);
                // Each model arriving with this flag set runs all three side effects: open the
                // save screen, replace the state, and bump the saved counter.
                if (state2.shouldShowSaveImagePopup) {
                    androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                    BaseActivity activity = null;
                    if (host instanceof BaseActivity) {
                        activity = (BaseActivity) host;
                    }

                    // A host that is not a BaseActivity skips the save screen, but the state swap
                    // and the counter below still run.
                    if (activity != null) {
                        BaseActivity.startSaveImageActivity(activity, state2.saveImageResult);
                    }

                    MutableStateFlow uiState = fragment.getViewModel().uiState;

                    // Swap in a copy of the current state until the update wins.
                    Object current;
                    do {
                        // Rereading on every pass builds the copy from the newest value, so a
                        // change made by another writer is carried into the copy rather than
                        // overwritten.
                        current = uiState.getValue();
                    } while (!uiState.compareAndSet(current,
                            MainEditorUiModel.copy((MainEditorUiModel) current, null, null, null, null, null, null, null, 383)));

                    MagicCutApplication app = MagicCutApplication.instance;
                    // The count defaults to 0 when the key is absent and is read and written back
                    // as two separate steps, so a stored 3 becomes 4; apply writes it
                    // asynchronously.
                    int savedCount = ContextProvider.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SAVED_REMOVE_BG_IMAGE_COUNT", 0);
                    ContextProvider.getContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putInt("SAVED_REMOVE_BG_IMAGE_COUNT", savedCount + 1).apply();
                }

                origin = state2.editingBitmap;
                RemoveBgEditorBinding cutoutBinding = fragment.binding;
                Intrinsics.checkNotNull(cutoutBinding);
                // Unlike the guarded editor view calls above, this passes editingBitmap even when
                // it is null.
                cutoutBinding.originalImage.setImageBitmap(origin);
                cutoutBinding = fragment.binding;
                Intrinsics.checkNotNull(cutoutBinding);
                cutoutBinding.cutoutImage.setImageURI(state2.rmbgUri);
                Uri bitmap = state2.rmbgUri;
                cutoutBinding = fragment.binding;
                Intrinsics.checkNotNull(cutoutBinding);
                View view = cutoutBinding.cutoutImage;
                Intrinsics.checkNotNullExpressionValue(view, "cutoutImage");
                byte visibility = View.GONE;
                if (bitmap != null) {
                    visibility = View.VISIBLE;
                }

                // VISIBLE shows the cutout image and GONE hides it completely, so it takes no layout space
                // without a result URI.
                view.setVisibility(visibility);
                bitmap = state2.rmbgUri;
                boolean hasCutout = bitmap != null;
                cutoutBinding = fragment.binding;
                Intrinsics.checkNotNull(cutoutBinding);
                view = cutoutBinding.tvCutoutLayer;
                Intrinsics.checkNotNullExpressionValue(view, "tvCutoutLayer");
                // 8 and 0 are the values of View.GONE and View.VISIBLE, so the cutout layer label
                // follows the cutout image: shown only when rmbgUri is set.
                byte layerVisibility = 8;
                if (hasCutout) {
                    layerVisibility = 0;
                }

                view.setVisibility(layerVisibility);
                return unit;
        }
    }

    /**
     * Serves ids 1, 2 and 3. Ids 2 and 3 both reach handleErrorState on the editor fragment, which
     * receives every ErrorState with no filtering.
     */
    public final kotlin.Unit dispatchEvent(ErrorState event) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (functionId) {
            case 1:
                int flags = CropImageFragment.FLAGS;
                CropImageFragment fragment = (CropImageFragment) this.receiver;
                fragment.getClass();
                // Only UiEvent instances reach a dialog, and only when the host is a BaseActivity.
                // Any other ErrorState, and any detached or differently typed host, is dropped
                // without feedback.
                if (event instanceof UiEvent) {
                    androidx.fragment.app.FragmentActivity host = fragment.getActivity();
                    BaseActivity activity;
                    if (host instanceof BaseActivity) {
                        activity = (BaseActivity) host;
                    } else {
                        activity = null;
                    }

                    if (activity != null) {
                        UiEvent uiEvent = (UiEvent) event;
                        MultiCallback callback = new MultiCallback(7, fragment, event);
                        int activityFlags = BaseActivity.NO_REQUEST;
                        activity.showErrorDialog(uiEvent, null, callback);
                    }
                }

                return unit;
            case 2:
                RemoveBackgroundMainEditorFragment.handleErrorState((RemoveBackgroundMainEditorFragment) this.receiver, event);
                return unit;
            default:
                RemoveBackgroundMainEditorFragment.handleErrorState((RemoveBackgroundMainEditorFragment) this.receiver, event);
                return unit;
        }
    }
}
