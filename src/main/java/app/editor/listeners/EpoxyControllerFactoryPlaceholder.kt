package app.editor.listeners

import app.imagepicker.AdSettings
import app.onboarding.OnboardingPage
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.ColorEpoxyController
import ixvelio.app.magiccut.data.editor.ImageGraphicCategory
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryEpoxyController
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController

// Placeholder so that its callers compile while EpoxyControllerFactory.java is still on the
// exclude list (its other kinds need home's and the crop's controllers): kinds 0 and 1, the
// editor's colour palette, 2 to 5, the insert menus' controllers with their categories from the
// settings' keys (the file's built-in lists of the same categories come with it), and 8, the
// onboarding pages. Delete this file when EpoxyControllerFactory.java comes into the build.
class EpoxyControllerFactory(@JvmField val kind: Int) : rh.l_2<Any>(0), qh.a_2<Any> {
    override fun invoke(): Any = when (kind) {
        0, 1 -> ColorEpoxyController().apply {
            colors = listOf("#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB")
        }
        2 -> CollectionCategoryEpoxyController().apply { setItems(categories("KEY_EDITOR_COLLECTION_CATEGORY")) }
        3 -> CollectionEpoxyController()
        4 -> GraphicCategoryEpoxyController().apply { setItems(categories("KEY_EDITOR_INSERT_LAYER_CATEGORY")) }
        5 -> GraphicEpoxyController()
        else -> listOf(
            OnboardingPage(R.drawable.onboarding_page_1, R.string.onboarding_step_1_description, R.string.onboarding_step_1_title, "#B13C75", "#F0E3EA"),
            OnboardingPage(R.drawable.onboarding_page_2, R.string.onboarding_step_2_description, R.string.onboarding_step_2_title, "#168186", "#EDFCCF"),
            OnboardingPage(R.drawable.onboarding_page_3, R.string.onboarding_step_3_description, R.string.onboarding_step_3_title, "#983BB5", "#FCECFB"),
        )
    }

    private fun categories(key: String) = AdSettings.value(key, Array<ImageGraphicCategory>::class.java)?.toList().orEmpty()

    companion object {
        @JvmField
        val colorController = EpoxyControllerFactory(0)

        @JvmField
        val secondaryColorController = EpoxyControllerFactory(1)

        @JvmField
        val collectionCategoryController = EpoxyControllerFactory(2)

        @JvmField
        val collectionController = EpoxyControllerFactory(3)

        @JvmField
        val graphicCategoryController = EpoxyControllerFactory(4)

        @JvmField
        val graphicController = EpoxyControllerFactory(5)

        @JvmField
        val onboardingSteps = EpoxyControllerFactory(8)
    }
}
