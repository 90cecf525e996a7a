/*
 * Turns each resize-screen action on a ResizeActivity into a one-argument function whose behaviour
 * is fixed by the id given at construction. invoke is the entry point: id 0 expects a Template and
 * applies its aspect ratio, and every other id casts the argument to a View and passes it to
 * handleClick, which switches on the same id. Id 1 closes the screen, id 2 sets the result and
 * starts the done flow, ids 3 and 4 switch between FILL and FIT, and any other id opens the custom
 * size dialog. Every branch except closing and id 0 logs a named event through the EventTracker
 * singleton. The done branch reads the activity's currentAspectRatio and type, so they must be set
 * before that click arrives, or it throws.
 */
package ixvelio.app.magiccut.screen.editor.resize;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import analytics.Analytics;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.customsize.CustomSizeDialogFragment;

import fragmentresults.FragmentResultCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;

import ixvelio.app.magiccut.data.template.AspectRatio;
import ixvelio.app.magiccut.data.template.Template;

import tracking.EventTracker;

public final class ResizeClickHandler extends Lambda implements Function1 {
    /**
     * Chooses the action. Ids 0 to 4 have their own branches, and any other value falls to the
     * custom size branch in both switches.
     */
    public final int $id;
    public final ResizeActivity $activity;

    /**
     * The 1 passed to Lambda is the arity, matching the single argument that invoke takes.
     */
    public ResizeClickHandler(ResizeActivity resizeActivity, int i) {
        super(1);
        this.$id = i;
        this.$activity = resizeActivity;
    }

    /**
     * Only invoke calls this, and never with id 0, so the default branch here serves every id
     * other than 1 to 4.
     */
    public final void handleClick(View view) {
        ResizeActivity resizeActivity = this.$activity;
        switch (this.$id) {
            // Closing finishes the activity without setting a result, so the caller gets whatever
            // result was set earlier, if any.
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                resizeActivity.finish();
                new Bundle();
                return;
            // A result is set only when the chosen ratio differs from the one the screen opened
            // with. Pressing done without a change sets no result here, but the success message,
            // the job and the event still run.
            case 2: {
                Intrinsics.checkNotNullParameter(view, "it");
                int i = ResizeActivity.$stable;
                ResizeActivity.ResizeData resizeData = resizeActivity.getResizeData();
                AspectRatio currentRatio = resizeActivity.currentAspectRatio;
                // If the property was never assigned, this throws
                // UninitializedPropertyAccessException, and the following throw is never reached.
                if (currentRatio == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentAspectRatio");
                    throw null;
                }
                // areEqual is a null-safe equals, so two ratios with equal fields count as
                // unchanged even if they are different objects.
                if (!Intrinsics.areEqual(resizeData.aspectRatio, currentRatio)) {
                    Intent intent = new Intent();
                    Object creator = ResizeActivity.ResizeResult.CREATOR;
                    ResizeActivity.ResizeData originalData = resizeActivity.getResizeData();
                    AspectRatio newRatio = resizeActivity.currentAspectRatio;
                    if (newRatio == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentAspectRatio");
                        throw null;
                    }
                    String str = resizeActivity.type;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("type");
                        throw null;
                    }
                    AspectRatio originalRatio = originalData.aspectRatio;
                    // The parcelable under key "data" carries the original ratio, the new ratio
                    // and the type, in that order, so a caller can compare old and new sizes.
                    Intent resultIntent = intent.putExtra("data", new ResizeActivity.ResizeResult(originalRatio, newRatio, str));
                    Intrinsics.checkNotNullExpressionValue(resultIntent, "putExtra(...)");
                    resizeActivity.setResult(Activity.RESULT_OK, resultIntent);
                }
                // The message is made visible before the job starts, so the job runs while the
                // message is shown.
                View messageSuccess = resizeActivity.getBinding().messageSuccess;
                Intrinsics.checkNotNullExpressionValue(messageSuccess, "messageSuccess");
                messageSuccess.setVisibility(View.VISIBLE);
                // The job is tied to the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed before it finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(resizeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DoneClickJob(resizeActivity, null));
                AspectRatio widthRatio = resizeActivity.currentAspectRatio;
                if (widthRatio == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentAspectRatio");
                    throw null;
                }
                // The logged size comes from the current ratio. For example, a ratio of 1080 by
                // 1920 logs width=1080 and height=1920, plus the type string.
                int width = widthRatio.getWidth();
                AspectRatio heightRatio = resizeActivity.currentAspectRatio;
                if (heightRatio == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentAspectRatio");
                    throw null;
                }
                int height = heightRatio.getHeight();
                String type = resizeActivity.type;
                if (type == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("type");
                    throw null;
                }
                Bundle bundle = Analytics.bundleOf(new Pair[]{new Pair("width", Integer.valueOf(width)), new Pair("height", Integer.valueOf(height)), new Pair("type", type)});
                EventTracker.getInstance().client.logEvent(null, "RESIZE_CLICK_DONE", bundle, false);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(view, "it");
                int i = ResizeActivity.$stable;
                // Only the scale mode changes here. The event bundle is empty.
                resizeActivity.applyScaleMode("FILL");
                Bundle bundle = new Bundle();
                EventTracker.getInstance().client.logEvent(null, "RESIZE_CLICK_FILL", bundle, false);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(view, "it");
                int i = ResizeActivity.$stable;
                resizeActivity.applyScaleMode("FIT");
                Bundle bundle = new Bundle();
                EventTracker.getInstance().client.logEvent(null, "RESIZE_CLICK_FIT", bundle, false);
                return;
            }
            // The listener is registered before the dialog is shown, with the activity as
            // lifecycle owner, so the dialog's result under this key reaches the activity. A later
            // click replaces the listener registered for the same key.
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                int i = ResizeActivity.$stable;
                resizeActivity.getSupportFragmentManager().setFragmentResultListener("CustomSizeDialogFragment", resizeActivity, new FragmentResultCallback(resizeActivity, 6));
                new CustomSizeDialogFragment().show(resizeActivity.getSupportFragmentManager(), null);
                Bundle bundle = new Bundle();
                EventTracker.getInstance().client.logEvent(null, "RESIZE_CLICK_CUSTOM", bundle, false);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object o) {
        // Every branch returns Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 0:
                // The cast throws ClassCastException if an id-0 handler receives anything other
                // than a Template.
                Template template = (Template) o;
                Intrinsics.checkNotNullParameter(template, "it");
                AspectRatio aspectRatio = template.getAspectRatio();
                int i = ResizeActivity.$stable;
                this.$activity.applyAspectRatio(aspectRatio);
                return unit;
            case 1:
                handleClick((View) o);
                return unit;
            case 2:
                handleClick((View) o);
                return unit;
            case 3:
                handleClick((View) o);
                return unit;
            case 4:
                handleClick((View) o);
                return unit;
            default:
                handleClick((View) o);
                return unit;
        }
    }
}
