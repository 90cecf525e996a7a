/*
 * Base activity that owns a BaseMenuViewModel, created lazily through ActivityViewModelProvider
 * code 0, and turns its two flows into dialogs. onCreate calls setUpViews and then observeState,
 * which collects errorStateFlow and eventFlow at STARTED and passes their values to
 * ErrorStateHandler. That handler calls back into showErrorDialog, dismissDialogs,
 * showLoadingIfStarted and dismissLoadingDialog. showConfirmDialog and showLoadingDialog record
 * their dialogs in the dialogs list, so dismissDialogs can close them together before a new one
 * appears. A launcher built in the constructor starts SaveImageActivity, and onPause and onResume
 * forward to IronSource, logging any exception.
 */
package base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import callbacks.ActivityResultCallbacks;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import app.rating.ConfirmDialog;
import app.rating.LoadingDialogFragment;
import app.rating.RatingDialogFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.ironsource.mediationsdk.IronSource;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import extensions.AndroidExtensions;

import flow.ChannelAsFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import logging.Logger;

import context.AppContext;

import androidx.lifecycle.LifecycleOwnerKt;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.SaveImageResult;
import ixvelio.app.magiccut.dialog.SaveImageActivity;

import state.ErrorState;
import state.ErrorStateFinish;
import state.UiEvent;

import kotlin.LazyKt;

public abstract class BaseActivity extends AppCompatActivity {
    public static final int NO_REQUEST = 0;

    /**
     * Built in the constructor from a StartActivityForResult contract and an
     * ActivityResultCallbacks with code 0; startSaveImageActivity passes its intents to it.
     */
    public final ActivityResultLauncher saveImageLauncher;

    /**
     * The first getValue runs ActivityViewModelProvider code 0 and caches the BaseMenuViewModel.
     * NONE mode does no locking, so reads are meant to come from one thread.
     */
    public final Lazy viewModelLazy;
    /**
     * Holds the dialogs added by showConfirmDialog and showLoadingDialog; dismissDialogs closes
     * and clears them and skips null entries.
     */
    public final ArrayList dialogs;
    /**
     * Most recent loading dialog, which is also held in dialogs; dismissLoadingDialog acts on this
     * one only and leaves the others open.
     */
    public LoadingDialogFragment loadingDialog;

    /**
     * The view model is not created here, only wrapped in a lazy delegate, so no view-model lookup
     * happens before the activity runs.
     */
    public BaseActivity() {
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelProvider(this, 0));
        this.dialogs = new ArrayList();
        StartActivityForResult contract = new StartActivityForResult();
        ActivityResultLauncher result = r(new ActivityResultCallbacks(this, 0), contract);
        this.saveImageLauncher = result;
    }

    // Bits of "defaults" select the default value of the matching argument
    public static void showConfirmDialog(BaseActivity activity, Integer icon, String title, String message, String cancelText, String okText, Function0 okAction, Function0 cancelAction, int defaults) {
        // Bit 1 drops the icon, 2 blanks the title, 8 and 16 load the common cancel and ok
        // strings, 64 clears the cancel action and 128 sets gravity 80. Bits 4 and 32 are never
        // tested, so message and okAction always pass through. For example, defaults 24 keeps the
        // given icon and title and fills both button labels from resources.
        if ((defaults & 1) != 0) {
            icon = null;
        }
        if ((defaults & 2) != 0) {
            title = "";
        }
        if ((defaults & 8) != 0) {
            cancelText = activity.getString(R.string.common_cancel);
            Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
        }
        if ((defaults & 16) != 0) {
            okText = activity.getString(R.string.common_ok);
            Intrinsics.checkNotNullExpressionValue(okText, "getString(...)");
        }
        Function0 cancelButtonAction = (defaults & 64) != 0 ? null : cancelAction;
        // Without bit 128, gravity stays 0.
        int gravity = (defaults & 128) != 0 ? 80 : 0;
        // The checks run after the defaults are applied, so a null title, cancelText or okText
        // passes only when its default bit replaced it; otherwise the call throws.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(cancelText, "cancelText");
        Intrinsics.checkNotNullParameter(okText, "okText");
        // The ok button is ButtonAction type 0, which calls its action unconditionally, while the
        // cancel button is type 1, which skips a null action; okAction therefore needs a value,
        // but cancelAction may be null.
        ButtonAction okButton = new ButtonAction(okText, okAction, 0);
        ButtonAction cancelButton = new ButtonAction(cancelText, cancelButtonAction, 1);
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.title = title;
        confirmDialog.message = message;
        confirmDialog.title = title;
        confirmDialog.positiveButton = okButton;
        confirmDialog.negativeButton = cancelButton;
        confirmDialog.b0(false);
        confirmDialog.icon = icon;
        confirmDialog.gravity = gravity;
        confirmDialog.dismissListener = null;
        confirmDialog.d0(activity.x(), null);
        // Recorded so that a later dismissDialogs closes it, for instance when showLoadingDialog
        // runs or an ErrorStateNone arrives.
        activity.dialogs.add(confirmDialog);
    }

    /**
     * A null result does nothing. Otherwise the result is wrapped in SaveData with two empty
     * strings, put under the extra key "data" and handed to saveImageLauncher.
     */
    public static void startSaveImageActivity(BaseActivity activity, SaveImageResult saveImageResult) {
        if (saveImageResult != null) {
            SaveImageActivity.SaveData saveData = new SaveImageActivity.SaveData(saveImageResult, "", "");
            Intent intent = new Intent(activity, SaveImageActivity.class).putExtra("data", saveData);
            Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
            activity.saveImageLauncher.a(intent);
        }
    }

    /**
     * The cast holds because provider code 0 builds BaseMenuViewModel; the first call is the one
     * that creates it.
     */
    public BaseMenuViewModel getViewModel() {
        return (BaseMenuViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Only ErrorStateFinish closes the activity; subclasses can override this method to react to
     * other states.
     */
    public void onErrorState(ErrorState errorState) {
        Intrinsics.checkNotNullParameter(errorState, "errorState");
        if ((errorState instanceof ErrorStateFinish)) {
            finish();
        }
    }

    public void onErrorStateHandled(ErrorState errorState) {
        Intrinsics.checkNotNullParameter(errorState, "errorState");
    }

    /**
     * Each non-null entry gets W(), and then the whole list is cleared, so entries never pile up
     * across shows.
     */
    public final void dismissDialogs() {
        Iterator iterator = this.dialogs.iterator();
        while (iterator.hasNext()) {
            DialogFragment dialog = (DialogFragment) iterator.next();
            if (dialog != null) {
                dialog.W();
            }
        }
        this.dialogs.clear();
    }

    public final void dismissLoadingDialog() {
        DialogFragment dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.W();
        }
    }

    /**
     * Both flows are collected with STARTED as the state given to collectOnLifecycle. Handler code
     * 0 receives error states and code 1 receives loading events.
     */
    public void observeState() {
        ChannelAsFlow errorStateFlow = getViewModel().errorStateFlow;
        Lifecycle.State lifecycleState = Lifecycle.State.STARTED;
        AndroidExtensions.collectOnLifecycle(errorStateFlow, this, lifecycleState, new ErrorStateHandler(this, 0));
        AndroidExtensions.collectOnLifecycle(getViewModel().eventFlow, this, lifecycleState, new ErrorStateHandler(this, 1));
    }

    /**
     * Hook that onCreate calls before observeState, so subclasses can build their views before
     * collection starts.
     */
    public void setUpViews() {
    }

    /**
     * A missing title or message resource falls back to an empty string. The positive button is
     * ErrorDialogButton type 0 and the negative button is type 1, and each passes errorState to
     * its action.
     */
    public final void showErrorDialog(UiEvent errorState, Function1 negativeAction, Function1 positiveAction) {
        Intrinsics.checkNotNullParameter(errorState, "errorState");
        Number title = errorState.title();
        String titleText;
        if (title != null) {
            titleText = getString(title.intValue());
        } else {
            titleText = null;
        }
        String empty = "";
        if (titleText == null) {
            titleText = "";
        }
        Number message = errorState.message();
        String messageText;
        if (message != null) {
            messageText = getString(message.intValue());
        } else {
            messageText = null;
        }
        String messageOrEmpty = messageText != null ? messageText : empty;
        // Type 0 calls positiveAction unconditionally, so it needs a value; negativeAction may be
        // null.
        ErrorDialogButton positiveButton = new ErrorDialogButton(errorState, this, positiveAction, 0);
        ErrorDialogButton negativeButton = new ErrorDialogButton(errorState, this, negativeAction, 1);
        Integer iconRes = errorState.iconRes();
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.title = titleText;
        confirmDialog.message = messageOrEmpty;
        confirmDialog.title = titleText;
        confirmDialog.positiveButton = positiveButton;
        confirmDialog.negativeButton = negativeButton;
        confirmDialog.b0(false);
        confirmDialog.icon = iconRes;
        confirmDialog.gravity = 80;
        confirmDialog.dismissListener = null;
        confirmDialog.d0(this.x(), null);
    }

    /**
     * Below STARTED the request is dropped, not queued. MessageEvent handling reaches the loading
     * dialog only through this method.
     */
    public final void showLoadingIfStarted(String withTitle) {
        Intrinsics.checkNotNullParameter(withTitle, "withTitle");
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        showLoadingDialog(withTitle);
    }

    /**
     * Closes every tracked dialog first, so at most one loading dialog stays tracked. The title
     * travels in the bundle under "dialog_title", and the new fragment is stored both in
     * loadingDialog and in dialogs.
     */
    public final void showLoadingDialog(String withTitle) {
        Intrinsics.checkNotNullParameter(withTitle, "withTitle");
        dismissDialogs();
        LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", withTitle);
        loadingDialogFragment.T(bundle);
        this.loadingDialog = loadingDialogFragment;
        loadingDialogFragment.d0(this.x(), "LoadingDialogFragment");
        this.dialogs.add(this.loadingDialog);
    }

    /**
     * Closes the tracked dialogs and shows a RatingDialogFragment, which is not added to dialogs.
     * It then stores the current time in milliseconds under TIMESTAMP_RATING in the private
     * "snap_edit" preferences; apply writes it asynchronously.
     */
    public final void requestRating() {
        dismissDialogs();
        RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
        ratingDialogFragment.d0(this.x(), "");
        long l = System.currentTimeMillis();
        MagicCutApplication application = MagicCutApplication.instance;
        SharedPreferences sharedPref = AppContext.get().getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
        String key = "TIMESTAMP_RATING";
        SharedPreferences.Editor edit = sharedPref.edit();
        edit.putLong(key, l).apply();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // StateObserver is launched in the lifecycle scope before setUpViews and observeState run,
        // with the default start mode.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateObserver(this, null));
        setUpViews();
        observeState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Exceptions from IronSource are logged and swallowed, so a failing SDK call does not
        // abort the lifecycle callback; onResume does the same.
        try {
            IronSource.onPause(this);
        } catch (Exception e) {
            Logger.instance.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            IronSource.onResume(this);
        } catch (Exception e) {
            Logger.instance.logException(e);
        }
    }
}
