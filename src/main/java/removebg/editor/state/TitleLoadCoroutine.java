/*
 * Coroutine body that puts the editor into its busy state. It resolves an optional title, opens
 * the host's loading dialog when the host is a BaseActivity, and toggles two views in the
 * fragment's binding. invoke builds a fresh instance through create and runs invokeSuspend
 * directly. The body never suspends, so it runs to completion in one pass and returns Unit.
 */
package removebg.editor.state;

import android.view.View;

import base.BaseActivity;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import databinding.MainEditorBinding;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.jvm.internal.Intrinsics;

/** Shows the loading dialog with the given title, shows the block view and hides the retry button. */
public final class TitleLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Nullable string resource id; null gives an empty dialog title.
     */
    public final Integer titleRes;

    public final RemoveBackgroundMainEditorFragment fragment;

    public TitleLoadCoroutine(
            Integer num,
            RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment,
            Continuation continuation) {
        super(2, continuation);
        this.titleRes = num;
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TitleLoadCoroutine titleLoadCoroutine =
                (TitleLoadCoroutine)
                        create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        titleLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance, carrying the same title and fragment with the new
        // continuation.
        return new TitleLoadCoroutine(this.titleRes, this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this body resumes with is a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        String string;
        Number num = this.titleRes;
        RemoveBackgroundMainEditorFragment fragment = this.fragment;
        if (num != null) {
            string = fragment.q(num.intValue());
        } else {
            string = null;
        }
        // A null titleRes and a null result from q both become an empty string, so the dialog
        // never receives null.
        if (string == null) {
            string = "";
        }
        androidx.fragment.app.FragmentActivity host = fragment.getActivity();
        BaseActivity baseActivity = null;
        // Any other host, including none, skips the dialog, but the two view changes below still
        // run.
        if (host instanceof BaseActivity) {
            baseActivity = (BaseActivity) host;
        }
        if (baseActivity != null) {
            baseActivity.showLoadingDialog(string);
        }
        MainEditorBinding binding = fragment.binding;
        // Throws if the fragment's binding is null, so this must run while the binding is set.
        Intrinsics.checkNotNull(binding);
        View view = binding.blockView;
        Intrinsics.checkNotNullExpressionValue(view, "blockView");
        view.setVisibility(View.VISIBLE);
        MainEditorBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        View retryView = binding2.btnRetry;
        Intrinsics.checkNotNullExpressionValue(retryView, "btnRetry");
        retryView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
