/*
 * Routes a chosen template through a Pro gate, a custom size dialog or straight into the layer
 * editor, and prepares template categories for an image by fitting each template's concepts to it.
 * onTemplateSelected checks Pro status first, then custom size, and only then calls openEditor,
 * which passes the template as the "data" extra. The companion functions read categories from
 * RemoteSettings, clear the Pro flag on fixed-size templates and rebuild each template's concepts
 * with fitConcepts.
 */
package app.templates

import android.content.Intent
import android.util.Size

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import callbacks.ActivityResultCallbacks
import callbacks.FragmentResultCallbacks

import base.BaseActivity
import app.concept.withAspectRatio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import app.context.CustomSizes
import app.customsize.CustomSizeDialogFragment
import booleanext.isTrue
import config.RemoteSettings
import premium.ProActivityIntents

import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import ixvelio.app.magiccut.util.ProStatusCheck

abstract class TemplatePickerActivity : BaseActivity() {

    /**
     * Set right before the Pro screen is launched; when invoked it repeats the selection of the
     * same template.
     */
    var pendingAction: (() -> Unit)? = null
    val resultLauncher = r(ActivityResultCallbacks(this, 2), StartActivityForResult())

    open fun onTemplateSelected(item: Template) {
        // The status check runs only when requiredPro.isTrue() holds, because && short-circuits,
        // and runBlocking makes this call wait until ProStatusCheck has finished.
        if (item.requiredPro.isTrue() && !(runBlocking(block = ProStatusCheck(null) as suspend CoroutineScope.() -> Any?) as Boolean)) {
            pendingAction = {
                onTemplateSelected(item)
            }
            resultLauncher.a(
                ProActivityIntents.getTemplatePickerIntent(this, "select_template_pro_icon")
            )
        } else {
            if (CustomSizes.isCustomSize(item)) {
                // The listener is registered before the dialog is shown, keyed
                // "CustomSizeDialogFragment", tied to this activity's lifecycle, and the chosen
                // item is handed to its callback.
                supportFragmentManager.setFragmentResultListener(
                    "CustomSizeDialogFragment",
                    this,
                    FragmentResultCallbacks(10, this, item)
                )
                CustomSizeDialogFragment().show(supportFragmentManager, null)
            } else {
                openEditor(item)
            }
        }
    }

    fun openEditor(template: Template) {
        val intent = Intent(this, LayerEditorActivity::class.java)
        intent.putExtra("data", template)
        startActivity(intent)
    }

    companion object {
        /**
         * Only custom-size templates keep their requiredPro value; every other template gets null,
         * and null item lists become empty lists.
         */
        fun withFittedTemplates(image: RemovingImageData): ArrayList<HomeTemplateCategory> {
            val templates = run {
                val templates = RemoteSettings.getTemplateCategories().map {
                    it.copy(items = it.items.orEmpty().map { item ->
                        if (!CustomSizes.isCustomSize(item)) item.copy(requiredPro = null) else item
                    })
                }
                templates.map { category ->
                    category.copy(items = category.items.orEmpty().map { item ->
                        item.copy(concepts = fitConcepts(image, item))
                    })
                }
            }
            return ArrayList(templates)
        }

        /**
         * Returns the template's concepts with each replaceable one rebuilt from the image's
         * concept resized to the template; a template with no concepts yields just the base
         * concept.
         */
        fun fitConcepts(removingData: RemovingImageData, template: Template): List<Concept> {
            val baseConcept = removingData.withAspectRatio(template.aspectRatio)
            val concepts = template.concepts.takeIf { it.isNotEmpty() }
                ?: return listOf(baseConcept)
            return concepts.map { concept ->
                when {
                    // Non-replaceable concepts, and any concept where either image is missing, are
                    // kept unchanged.
                    !concept.isReplaceable.isTrue() -> concept
                    baseConcept.image == null -> concept
                    concept.image == null -> concept
                    else -> {
                        val curImage = baseConcept.image
                        // The larger of the two axis ratios between the concept image and the
                        // template ratio; a 2000x1000 concept image on a 1000x500 ratio gives 2.
                        val scale = maxOf(
                            concept.image.width / template.aspectRatio.width,
                            concept.image.height / template.aspectRatio.height
                        )
                        val imageRatio = curImage.width / curImage.height
                        val width = template.aspectRatio.width
                        val height = template.aspectRatio.height
                        // Largest size with the image's ratio that fits the template's ratio
                        val fittedSize =
                            if (width.toFloat() / height.toFloat() > imageRatio) {
                                // Example: a 1000x500 ratio with an image ratio of 1 gives 2 > 1,
                                // so the height is kept and the size is 500x500, which a scale of
                                // 2 turns into 1000x1000.
                                Size((height.toFloat() * imageRatio).toInt(), height)
                            } else {
                                // Here the template is no wider than the image, so the width is
                                // kept and the height shrinks; a 500x1000 ratio with an image
                                // ratio of 1 gives 500x500.
                                Size(width, (width.toFloat() / imageRatio).toInt())
                            }
                        // Other fields come from the concept, but id and label come from the base
                        // concept, and the result is always marked replaceable.
                        concept.copy(
                            id = baseConcept.id,
                            image = curImage.copy(
                                width = fittedSize.width * scale,
                                height = fittedSize.height * scale,
                            ),
                            label = baseConcept.label,
                            isReplaceable = true,
                        )
                    }
                }
            }
        }
    }
}
