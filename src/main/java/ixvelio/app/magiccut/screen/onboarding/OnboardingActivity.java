/*
 * Hosts the onboarding screen. On creation it goes edge to edge, hands a composable wrapping
 * OnboardingContent to a_2.a and launches OnboardingSuspendAction on the IO dispatcher in the
 * activity's lifecycle scope. Back does not simply close the screen; it opens HomeActivity with
 * the onboarding flag set and finishes this activity.
 */
package ixvelio.app.magiccut.screen.onboarding;

import app.editor.listeners.EpoxyControllerFactory;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import c.a_2;

import kotlinx.coroutines.Dispatchers;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.activity.EdgeToEdge;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import onboardingui.OnboardingContent;
import onboardingui.OnboardingSuspendAction;

import ixvelio.app.magiccut.screen.home.main.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingActivity extends ComponentActivity {
  /**
   * Built from EpoxyControllerFactory.onboardingSteps on first access, not when the activity is
   * created.
   */
  public final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(EpoxyControllerFactory.onboardingSteps);
  public static final int $stable = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    a_2.a(this, ComposableLambdaKt.composableLambdaInstance(-108187319, true, new OnboardingContent(this, 1)));
    // lifecycleScope cancels this coroutine when the activity is destroyed.
    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new OnboardingSuspendAction(null));
  }

  @Override
  public final void onBackPressed() {
    // The default back behaviour is replaced: HomeActivity is opened with KEY_FROM_ONBOARDING set
    // to true, and finish removes onboarding from the back stack.
    Intent intent = new Intent(this, HomeActivity.class).putExtra("KEY_FROM_ONBOARDING", true);
    Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
    startActivity(intent);
    finish();
  }
}
