/*
 * Turns a template's concepts into editor layers. Concepts become image or text menu items in
 * template order, with their transform, flips, outline and shadow. buildLayerConcepts starts a
 * LayerConceptJob for each item and waits for all of them. The helpers copy a layer's image into
 * the app's files, place a layer among those already shown, and cache the template as JSON.
 */
package editor.layer.action

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import app.bitmap.loadBitmap
import booleanext.isTrue
import colorutils.ColorParser
import com.google.gson.Gson
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.data.template.Text
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import java.io.File
import kotlinx.coroutines.coroutineScope
import common.AppPreferences
import zk.EditorMenuItem

/**
 * Makes a layer of each image or text concept, in the template's order (the first at the bottom),
 * into items; then loads and adds each one. Returns once every layer is added.
 */
suspend fun buildLayerConcepts(concepts: List<Concept>, activity: LayerEditorActivity, items: ArrayList<EditorMenuItem>) {
    // Concepts without an image or text width are dropped; the new items are appended to the list,
    // and every item in it then gets a job.
    concepts.mapNotNullTo(items) { menuItemOf(it, activity.aspectRatio) }
    // coroutineScope returns only when every coroutine started in it has finished, so the caller
    // resumes after all the jobs.
    coroutineScope {
        items.forEach { LayerConceptJob(it.layerId, items, activity, it).run(this) }
    }
}

fun finishLoading(activity: LayerEditorActivity) {
    activity.hideLoading()
}

/** Keeps the layer's image among the app's files, so the layer no longer needs the template's copy. */
suspend fun loadItem(activity: LayerEditorActivity, item: EditorMenuImageItem): EditorMenuItem {
    // A layer with no uri, or whose image does not load, is returned unchanged.
    val bitmap = item.uri?.let { loadBitmap(activity, it) } ?: return item
    // There is one file per layer id, so saving the same layer again overwrites it; the layers
    // folder is made if it is missing.
    val file = File(activity.filesDir, "layers/${item.layerId}.png").apply { parentFile?.mkdirs() }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    bitmap.recycle()
    return item.copy(uri = Uri.fromFile(file))
}

/** Adds the layer under those of items above it that are already shown, so the order holds. */
fun addConcepts(layerId: Int, items: List<EditorMenuItem>, activity: LayerEditorActivity, item: EditorMenuItem) {
    // Example: with items A, B, C, D from bottom to top, adding B while only D is shown counts 1;
    // an id not in items counts every shown item.
    val above = items.drop(items.indexOfFirst { it.layerId == layerId } + 1)
    activity.addLayer(item, above.count { activity.findMenuItem(it.layerId) != null })
}

/** Keeps the template as the last project, which home offers to restore. */
suspend fun storeTemplate(template: Template, activity: LayerEditorActivity) {
    AppPreferences.saveString(activity, "CACHE_TEMPLATE", Gson().toJson(template))
}

/**
 * A transform from a template's position, imageWidth wide in the template's units: centered on its
 * center (fractions of the template) or else on its bounding box (template units), turned by its
 * rotation.
 */
fun layerTransformOf(position: Position?, imageWidth: Float, aspectRatio: AspectRatio): LayerTransformInfo {
    val box = position?.boundingBox
    // Example: a box from x 100 to 300 on a template 1000 wide gives centerX (100+300)/2/1000 =
    // 0.2; with no position the center is 0.5, and a missing box edge counts as 0.
    return LayerTransformInfo(
        imageWidth = imageWidth,
        aspectWidth = aspectRatio.width.toFloat(),
        centerX = position?.center?.x ?: box?.let { ((it.xmin ?: 0f) + (it.xmax ?: 0f)) / 2 / aspectRatio.width } ?: 0.5f,
        centerY = position?.center?.y ?: box?.let { ((it.ymin ?: 0f) + (it.ymax ?: 0f)) / 2 / aspectRatio.height } ?: 0.5f,
        rotation = position?.rotation ?: 0f
    )
}

private fun menuItemOf(concept: Concept, aspectRatio: AspectRatio): EditorMenuItem? {
    // The image's width is preferred to the text's; a concept with neither gives no layer.
    val width = concept.image?.width ?: concept.text?.width ?: return null
    val transformInfo = layerTransformOf(concept.position, width, aspectRatio).copy(
        scaleX = if (concept.isFlipHorizontal) -1f else 1f,
        scaleY = if (concept.isFlipVertical) -1f else 1f
    )
    val outline = concept.outline?.let(::LayerOutline) ?: LayerOutline.None
    val shadow = concept.shadow?.let(::LayerShadow) ?: LayerShadow.None
    val layerId = View.generateViewId()
    val text = concept.text
    // A concept with text becomes a text layer even if it also has an image.
    if (text != null) {
        return EditorMenuTextItem(layerId, textItemOf(text), transformInfo, concept.isLocked.isTrue(), true, shadow, outline)
    }
    // A replaceable concept shows as a sample only until it has been replaced.
    return EditorMenuImageItem(
        layerId, Uri.parse(concept.image!!.originPath), concept.label ?: "", transformInfo, concept.isLocked.isTrue(), true, shadow, outline,
        color = concept.color,
        isSample = concept.isReplaceable.isTrue() && !concept.wasReplaced.isTrue(),
        isShape = concept.isGraphic
    )
}

/**
 * Missing values fall back: a missing box color becomes transparent, the spacings become 0 and 1,
 * the alignment becomes 1, and any font variant but the three named becomes normal. Character
 * spacing is taken from lineHeight.
 */
private fun textItemOf(text: Text) = TextItem(
    text = text.content.orEmpty(),
    textSize = text.fontSize,
    textColor = ColorParser.parseColor(text.color),
    backgroundColor = text.boxColor?.let(ColorParser::parseColor) ?: Color.TRANSPARENT,
    characterSpacing = text.lineHeight ?: 0f,
    lineSpacing = text.lineSpacing ?: 1f,
    allCaps = text.uppercase.isTrue(),
    textAlignment = text.alignment ?: 1,
    textStyle = when (text.font?.variant) {
        "bold" -> Typeface.BOLD
        "italic" -> Typeface.ITALIC
        "bold_italic" -> Typeface.BOLD_ITALIC
        else -> Typeface.NORMAL
    }
)
