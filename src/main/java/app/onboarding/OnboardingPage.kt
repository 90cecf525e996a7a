package app.onboarding

// One onboarding page: its image, description and title resources, and its background and
// accent colours as hex strings.
data class OnboardingPage(
    val imageRes: Int,
    val descriptionRes: Int,
    val titleRes: Int,
    val bgColor: String,
    val accentColor: String,
)
