package app.editor.listeners

import app.onboarding.OnboardingPage
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.ColorEpoxyController

// Placeholder so that OnboardingActivity and the editor's palettes compile while
// EpoxyControllerFactory.java is still on the exclude list (its other kinds need the editor's and
// home's controllers): only kinds 0 and 1, the colour palette, and 8, the onboarding pages. Delete
// this file when EpoxyControllerFactory.java comes into the build.
class EpoxyControllerFactory(@JvmField val kind: Int) : rh.l_2<Any>(0), qh.a_2<Any> {
    override fun invoke(): Any = when (kind) {
        0, 1 -> ColorEpoxyController().apply {
            colors = listOf("#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB")
        }
        else -> listOf(
            OnboardingPage(R.drawable.onboarding_page_1, R.string.onboarding_step_1_description, R.string.onboarding_step_1_title, "#B13C75", "#F0E3EA"),
            OnboardingPage(R.drawable.onboarding_page_2, R.string.onboarding_step_2_description, R.string.onboarding_step_2_title, "#168186", "#EDFCCF"),
            OnboardingPage(R.drawable.onboarding_page_3, R.string.onboarding_step_3_description, R.string.onboarding_step_3_title, "#983BB5", "#FCECFB"),
        )
    }

    companion object {
        @JvmField
        val colorController = EpoxyControllerFactory(0)

        @JvmField
        val secondaryColorController = EpoxyControllerFactory(1)

        @JvmField
        val onboardingSteps = EpoxyControllerFactory(8)
    }
}
