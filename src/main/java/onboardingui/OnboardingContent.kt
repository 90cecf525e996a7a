/*
 * The page list is read from the activity's view model on every composition, and the index of the
 * shown page is kept in remembered state. Button actions go through ActionLambda objects or
 * straight to onBackPressed. invoke never reads kind.
 */
package onboardingui

import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import app.onboarding.OnboardingPage
import app.ui.util.ActionLambda
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.onboarding.OnboardingActivity
import pager.WalkthroughPager
import runtimestate.MutableStateImpl

/**
 * The onboarding screen's Compose content; kind 1, the only kind the activity builds, is the whole
 * screen: the current page's image, title and description on its colours, then Skip and Next.
 * Skip and the last page's Next leave for home as Back does.
 */
class OnboardingContent(private val activity: OnboardingActivity, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Unchecked cast: the view model's value must be a list of OnboardingPage, and it must not
        // be empty, because page 0 is read at once.
        val pages = activity.viewModel.value as List<OnboardingPage>
        // Index of the shown page, starting at 0; remember keeps it across recompositions so the
        // screen does not fall back to the first page.
        val current = remember(composer) { MutableStateImpl(0) }
        val page = pages[current.value as Int]
        // parseColor throws on a malformed colour string.
        val accent = Color.parseColor(page.accentColor)
        Column(Color.parseColor(page.bgColor), composer) { column, _ ->
            Image(painterResource(page.imageRes, column), null, column)
            Text(activity.getString(page.titleRes), accent, 24f, column)
            Text(activity.getString(page.descriptionRes), accent, 16f, column)
            // Skip leaves for home, then logs the step it was tapped on.
            Button({ ActionLambda(25, WalkthroughPager(current), activity::onBackPressed).invoke() }, activity.getString(R.string.onboarding_skip), column)
            Button({ next(current, pages) }, activity.getString(R.string.onboarding_next), column)
        }
    }

    // Moves on to the next page (the index cycles over the pages); the last page leaves for home.
    private fun next(current: MutableStateImpl, pages: List<OnboardingPage>) {
        // With three pages (indices 0 to 2), Next on index 2 leaves and Next on 0 or 1 goes to
        // ActionLambda kind 12; with a one-page list the first tap leaves.
        if (current.value == pages.size - 1) {
            activity.onBackPressed()
        } else {
            ActionLambda(12, current, pages.toTypedArray()).invoke()
        }
    }
}
