package app.editor.listeners

import app.onboarding.OnboardingPage
import ixvelio.app.magiccut.R

// Placeholder so that OnboardingActivity compiles while EpoxyControllerFactory.java is still on
// the exclude list (its other kinds need the editor's and home's controllers): only kind 8, the
// onboarding pages. Delete this file when EpoxyControllerFactory.java comes into the build.
class EpoxyControllerFactory(@JvmField val kind: Int) : rh.l_2<Any>(0), qh.a_2<Any> {
    override fun invoke(): Any = listOf(
        OnboardingPage(R.drawable.onboarding_page_1, R.string.onboarding_step_1_description, R.string.onboarding_step_1_title, "#B13C75", "#F0E3EA"),
        OnboardingPage(R.drawable.onboarding_page_2, R.string.onboarding_step_2_description, R.string.onboarding_step_2_title, "#168186", "#EDFCCF"),
        OnboardingPage(R.drawable.onboarding_page_3, R.string.onboarding_step_3_description, R.string.onboarding_step_3_title, "#983BB5", "#FCECFB"),
    )

    companion object {
        @JvmField
        val onboardingSteps = EpoxyControllerFactory(8)
    }
}
