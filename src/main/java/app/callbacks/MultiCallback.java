/*
 * invoke dispatches on caseIndex, and target and arg hold different objects in each case. Case 0
 * detaches a cache editor under the cache lock. Case 1 maps loading events onto the activity's
 * loading dialog. Case 2 places a snack message below the status bar, animates it in and schedules
 * it to hide. Cases 3 to 5 go through onClick, case 6 launches a SelectionJob, and the remaining
 * indexes go through onEvent. Every path returns Unit.
 */
package app.callbacks;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import base.BaseActivity;
import base.StringProvider;

import kotlin.jvm.internal.Intrinsics;

import events.HideLoading;
import events.LoadingEvent;
import events.MessageEvent;
import events.ShowLoading;

import state.ErrorState;
import state.UiEvent;

import kotlin.jvm.functions.Function1;

import jobs.SelectionJob;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import zk.EditorMenuItem;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.SnackMessage;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuTransformView;
import ixvelio.app.magiccut.screen.removebg.crop.CropImageFragment;
import ixvelio.app.magiccut.screen.removebg.crop.CropViewModel;
import ixvelio.app.magiccut.screen.removebg.crop.InvalidCropEvent;
import ixvelio.app.magiccut.screen.removebg.crop.ProcessCropResultCoroutine;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import snapshot.CacheEditor;

import targets.SelectionTarget;

// Single-argument callbacks of several screens, selected by caseIndex.
public final class MultiCallback extends Lambda implements Function1 {
    /**
     * onClick and onEvent switch on this same index, so each of them must be reached from a
     * matching branch of invoke.
     */
    public final int caseIndex;
    public final Object target;
    public final Object arg;

    public MultiCallback(int caseIndex, Object target, Object arg) {
        super(1);
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                JournalCache cache = (JournalCache) this.target;
                CacheEditor editor = (CacheEditor) this.arg;
                // The detach runs under the cache's monitor, the same lock that ConnectionStream
                // and ConnectionCleaner take on JournalCache.
                synchronized (cache) {
                    editor.detach();
                }
                break;
            case 1:
                LoadingEvent event = (LoadingEvent) obj;
                BaseActivity baseActivity = (BaseActivity) this.target;
                // Events that are none of these three types are ignored.
                if (event instanceof ShowLoading) {
                    common.UiHelpers.showLoading(baseActivity);
                } else if (event instanceof MessageEvent) {
                    StringProvider stringProvider = (StringProvider) this.arg;
                    // The message id carried by the event is resolved to text through the
                    // StringProvider held in arg.
                    String message = stringProvider.getString(((MessageEvent) event).messageId);
                    baseActivity.showLoadingIfStarted(message);
                } else if (event instanceof HideLoading) {
                    baseActivity.dismissLoadingDialog();
                }
                break;
            case 2:
                ViewGroup viewGroup = (ViewGroup) obj;
                SnackMessage snackMessage = (SnackMessage) this.target;
                View view = snackMessage.snackMessageView;
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                // snackMessageView must be assigned before this callback runs;
                // Intrinsics.throwUninitializedPropertyAccessException is expected to throw here.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
                    throw null;
                }
                Activity activity = (Activity) this.arg;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Margins are applied only when the view's layout params support them.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                }
                if (marginLayoutParams != null) {
                    int dimensionPixelSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.space_small);
                    int dimensionPixelSize2 = view.getContext().getResources().getDimensionPixelSize(R.dimen.snack_message_margin_status_bar);
                    Rect rect = new Rect();
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    // rect.top is the top of the window's visible frame, which is greater than
                    // zero when the status bar occupies space at the top.
                    int top = rect.top;
                    if (top <= 0) {
                        // Falls back to the status bar height when the visible frame has no top inset
                        Resources resources = activity.getResources();
                        // The platform's status_bar_height dimension is looked up by name. When it
                        // is not found, the identifier is 0 and the app's own dimension is used.
                        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                        if (identifier <= 0) {
                            identifier = R.dimen.status_bar_height;
                        }
                        top = resources.getDimensionPixelSize(identifier);
                    }
                    // Sets the left, right and bottom margins to space_small, and the top margin
                    // to the status-bar gap plus top. For example, a 24 px top and a 16 px gap
                    // give a 40 px top margin.
                    marginLayoutParams.setMargins(dimensionPixelSize, dimensionPixelSize2 + top, view.getContext().getResources().getDimensionPixelSize(R.dimen.space_small), view.getContext().getResources().getDimensionPixelSize(R.dimen.space_small));
                }
                view.setLayoutParams(marginLayoutParams);
                View messageView = snackMessage.snackMessageView;
                if (messageView != null) {
                    Animation animation = snackMessage.openAnimation;
                    if (animation != null) {
                        messageView.startAnimation(animation);
                        // hideRunnable is posted on the parent view displayDuration milliseconds
                        // after the open animation starts.
                        viewGroup.postDelayed(snackMessage.hideRunnable, snackMessage.displayDuration);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("openAnimation");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
                    throw null;
                }
            case 3:
                onClick((View) obj);
                break;
            case 4:
                onClick((View) obj);
                break;
            case 5:
                onClick((View) obj);
                break;
            case 6:
                // obj must be a Number. Its int value and the SelectionTarget in arg go into a
                // SelectionJob, launched in the target scope with the default start.
                BuildersKt.launch((CoroutineScope) this.target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionJob(((Number) obj).intValue(), (SelectionTarget) this.arg, null));
                break;
            case 7:
                onEvent((UiEvent) obj);
                break;
            default:
                onEvent((UiEvent) obj);
                break;
        }
        return unit;
    }

    /**
     * Case 3 reads the outline view's inputItem, case 4 the shadow view's inputItem, and every
     * other index the transform view's item. Whichever one is read is passed to the callback held
     * in target, and the method throws if that item is unset.
     */
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 3:
                Function1 outlineCallback = (Function1) this.target;
                EditorMenuItem outlineItem = ((EditorSubMenuOutlineView) this.arg).inputItem;
                if (outlineItem != null) {
                    outlineCallback.invoke(outlineItem);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("inputItem");
                throw null;
            case 4:
                Function1 shadowCallback = (Function1) this.target;
                EditorMenuItem shadowItem = ((EditorSubMenuShadowView) this.arg).inputItem;
                if (shadowItem != null) {
                    shadowCallback.invoke(shadowItem);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("inputItem");
                throw null;
            default:
                Function1 transformCallback = (Function1) this.target;
                EditorMenuItem transformItem = ((EditorSubMenuTransformView) this.arg).item;
                if (transformItem != null) {
                    transformCallback.invoke(transformItem);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
        }
    }

    /**
     * Case 7 acts only when the event held in arg is an InvalidCropEvent; it launches
     * ProcessCropResultCoroutine with the event's rect in the crop view model's scope. Every other
     * index hands the event in arg to the editor fragment's handleEvent.
     */
    public final void onEvent(UiEvent event) {
        switch (this.caseIndex) {
            case 7:
                CropImageFragment cropImageFragment = (CropImageFragment) this.target;
                UiEvent cropEvent = (UiEvent) (ErrorState) this.arg;
                int cropMode = CropImageFragment.DEFAULT_MODE;
                if (cropEvent instanceof InvalidCropEvent) {
                    CropViewModel viewModel = cropImageFragment.getViewModel();
                    Rect cropRect = ((InvalidCropEvent) cropEvent).rect;
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessCropResultCoroutine(cropRect, viewModel, null));
                }
                return;
            default:
                RemoveBackgroundMainEditorFragment editorFragment = (RemoveBackgroundMainEditorFragment) this.target;
                UiEvent screenEvent = (UiEvent) (ErrorState) this.arg;
                int editorMode = RemoveBackgroundMainEditorFragment.DEFAULT_MODE;
                editorFragment.handleEvent(screenEvent);
                return;
        }
    }
}
