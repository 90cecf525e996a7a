package onboardingui

import analytics.Analytics
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.core.os.bundleOf
import app.onboarding.OnboardingPage
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.onboarding.OnboardingActivity

/**
 * The onboarding screen's Compose content; kind 1, the only kind the activity builds, is the whole
 * screen: the current page's image, title and description on its colours, then Skip and Next.
 * Skip and the last page's Next leave for home as Back does.
 */
class OnboardingContent(private val activity: OnboardingActivity, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val pages = activity.viewModel.value as List<OnboardingPage>
        val current = remember(composer) { mutableStateOf(0) }
        val page = pages[current.value]
        val accent = Color.parseColor(page.accentColor)
        Column(Color.parseColor(page.bgColor), composer) { column, _ ->
            Image(painterResource(page.imageRes, column), null, column)
            Text(activity.getString(page.titleRes), accent, 24f, column)
            Text(activity.getString(page.descriptionRes), accent, 16f, column)
            Button({ skip(current) }, activity.getString(R.string.onboarding_skip), column)
            Button({ next(current, pages.size) }, activity.getString(R.string.onboarding_next), column)
        }
    }

    // Leaves for home, then logs the step that Skip was tapped on.
    private fun skip(current: MutableState<Int>) {
        activity.onBackPressed()
        val params = bundleOf("step" to "step_" + current.value)
        Analytics.getInstance().client.logEvent(null, "ONBOARD_WALKTHROUGH_CLICK_SKIP", params, false)
    }

    // Moves on to the next page (the index cycles over the pages); the last page leaves for home.
    private fun next(current: MutableState<Int>, count: Int) {
        if (current.value == count - 1) {
            activity.onBackPressed()
        } else {
            current.value = (current.value + 1) % count
        }
    }
}
