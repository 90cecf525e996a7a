/*
 * Turns the editor's background and layer items into a Template and stores it as JSON in app
 * preferences under CACHE_TEMPLATE; it can also clear that key and empty the image store
 * directory. Item URIs are resolved through the ImageFileStore to file paths, and image and text
 * items become Concepts. saveTemplate drives the path: reset the cache, build the background and
 * concepts, then write. Preference write failures are reported through ErrorReporter and are not
 * rethrown.
 */
package editor.layer.action

import android.net.Uri
import com.google.gson.Gson as TemplateJsonWriter
import common.UiHelpers
import common.ViewHelpers
import base.BaseMenuViewModel
import app.context.ValueChecks
import java.io.File
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Attributes
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Effect
import ixvelio.app.magiccut.data.template.Font
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.data.template.Text
import ixvelio.app.magiccut.screen.editor.common.FontRegistry
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import app.imagepicker.ImageFileStore
import ul.ErrorReporter
import common.AppPreferences
import zk.EditorMenuItem

class TemplateExporter(val storage: ImageFileStore) : BaseMenuViewModel() {

    companion object {

        /**
         * Collects effects in a fixed order: outline, shadow, color (image items only), horizontal
         * flip, vertical flip. It returns null rather than an empty list when nothing applies, so
         * a text item with no outline, no shadow and positive scales gets effects = null.
         */
        fun buildEffects(item: EditorMenuItem): ArrayList<Effect>? {
            val effects = ArrayList<Effect>()

            if (!ValueChecks.isEmpty(item.outline)) {
                val outline = item.outline
                val outlineAttributes = Attributes(
                    size = outline.size.toFloat(),
                    color = UiHelpers.colorToHex(outline.color), // HexColor
                    blur = outline.blur // Blur
                )
                effects.add(Effect(name = "outline", attributes = outlineAttributes))
            }

            if (!ViewHelpers.hasNoShadow(item.shadow)) {
                val shadow = item.shadow
                val shadowAttributes = Attributes(
                    size = shadow.intensity.toFloat(),
                    color = UiHelpers.colorToHex(shadow.color), // HexColor
                    blur = shadow.blur, // Blur
                    shadow.distance,
                    shadow.direction
                )
                effects.add(Effect(name = "shadow", attributes = shadowAttributes))
            }

            // Every image item gets a color effect, even without an outline or shadow, so
            // buildEffects never returns null for one.
            if (item is EditorMenuImageItem) {
                val backgroundAttributes = Attributes(
                    color = item.color
                )
                effects.add(Effect(name = "color", attributes = backgroundAttributes))
            }

            // A negative scale marks a mirrored layer. For example, scaleX = -1.0 adds
            // flip_horizontal, and scaleX = -1.0 with scaleY = -1.0 adds both flips.
            if (item.transformInfo.scaleX < 0) {
                effects.add(Effect(name = "flip_horizontal"))
            }

            if (item.transformInfo.scaleY < 0) {
                effects.add(Effect(name = "flip_vertical"))
            }

            if (effects.isEmpty()) {
                return null
            }

            return effects
        }

        // Looks up the registered font for the text item; otherwise builds one from the
        // item's text style and the family registered for the same font resource
        private fun resolveFont(textItem: TextItem): Font {
            // An exact match needs both the font key and the resource id to agree; the first such
            // entry in map iteration order wins.
            val fonts: Map<Font, TextItem.TextFont> = FontRegistry.fonts

            for ((key, value) in fonts) {
                if (value.fontKey == textItem.textFont.fontKey && value.fontResId == textItem.font) {
                    return key
                }
            }

            // Style codes map 1 to bold, 2 to italic and 3 to bold_italic; any other value, such
            // as 0, falls back to regular.
            val style = when (textItem.textStyle) {
                1 -> "bold"
                2 -> "italic"
                3 -> "bold_italic"
                else -> "regular"
            }

            // The family needs only a matching resource id. For example, an item whose resource id
            // appears under no registered font gets the family Inter with the style chosen above.
            val familyName = fonts.entries.firstNotNullOfOrNull { (key, value) ->
                if (value.fontResId == textItem.font) key.familyName else null
            } ?: "Inter"

            return Font(style, familyName)
        }
    }

    suspend fun resolveFile(uri: Uri?): Uri? {
        return storage.resolve(uri)
    }

    /**
     * Returns an empty string when the store resolves the URI to null or the resolved URI has no
     * path, so callers always get a non-null path.
     */
    suspend fun getUriPath(uri: Uri?): String {
        return storage.resolve(uri)?.path ?: ""
    }

    suspend fun buildBackground(item: EditorMenuBackgroundItem): Background {
        var image: Image? = null

        item.uri?.let { uri ->
            val path = getUriPath(uri)
            image = Image(
                path = path,
                width = item.transformInfo.imageWidth,
                height = item.transformInfo.imageHeight
            )
        }

        val position = PositionMapper.toPosition(item.transformInfo)

        return Background(
            image = image,
            position = position,
            color = item.color
        )
    }


    /**
     * Uses the layer id as the concept id and the transform's image size as the image size; the
     * path may be empty if the URI does not resolve.
     */
    suspend fun buildImageConcept(item: EditorMenuImageItem): Concept {
        val id = item.layerId.toString()
        val path = getUriPath(item.uri)

        val image = Image(
            path = path,
            width = item.transformInfo.imageWidth,
            height = item.transformInfo.imageHeight
        )

        val position: Position = PositionMapper.toPosition(item.transformInfo)

        // A sample is a replaceable placeholder not yet replaced.
        return Concept(
            id = id,
            image = image,
            position = position,
            wasReplaced = !item.isSample,
            isReplaceable = item.isSample,
            effects = buildEffects(item),
            label = item.title
        )
    }

    /**
     * Keeps the input order. Image items go through buildImageConcept and text items are built
     * inline, while any other item kind yields null and is skipped, so the result can be shorter
     * than the input.
     */
    suspend fun buildConcepts(items: List<EditorMenuItem>): MutableList<Concept> {
        val concepts = mutableListOf<Concept>()

        for (item in items) {
            val concept: Concept? = when (item) {
                is EditorMenuImageItem -> {
                    buildImageConcept(item)
                }
                is EditorMenuTextItem -> {
                    val id = item.layerId.toString()

                    val textObject = Text(
                        width = item.transformInfo.imageWidth,
                        font = resolveFont(item.textItem),
                        content = item.textItem.text,
                        fontSize = item.textItem.textSize,
                        boxColor = UiHelpers.colorToHex(item.textItem.backgroundColor),
                        color = UiHelpers.colorToHex(item.textItem.textColor),
                        lineSpacing = item.textItem.lineSpacing,
                        lineHeight = item.textItem.characterSpacing,
                        uppercase = item.textItem.allCaps,
                        alignment = item.textItem.textAlignment
                    )

                    Concept(
                        id = id,
                        text = textObject,
                        position = PositionMapper.toPosition(item.transformInfo),
                        wasReplaced = !item.isSample,
                        isReplaceable = item.isSample,
                        effects = buildEffects(item),
                        label = item.title
                    )
                }
                else ->
                    null
            }

            if (concept != null) {
                concepts.add(concept)
            }
        }

        return concepts
    }

    /**
     * Resets the cached template and empties the image store directory; a failed preference write
     * is reported, and deletion still proceeds.
     */
    fun clearCache() {
        val application = AppPreferences.application()

        // Gson serializes null to the JSON literal null, so the key keeps a value rather than
        // being removed.
        try {
            // Write null to template cache
            AppPreferences.saveString(application, "CACHE_TEMPLATE", TemplateJsonWriter().toJson(null))
        } catch (e: Exception) {
            ErrorReporter.instance.report(e)
        }

        val cacheDir = File(storage.directory())
        // listFiles returns null if the directory is missing or unreadable, and then nothing is
        // deleted. Only the directory's entries are removed, not the directory itself.
        val cacheFiles = cacheDir.listFiles() ?: return

        cacheFiles.forEach { file ->
            file.deleteRecursively()
        }
    }

    /**
     * Builds and caches the template for the current editor state, suspending while URIs are
     * resolved.
     */
    suspend fun saveTemplate(
        backgroundItem: EditorMenuBackgroundItem,
        concepts: ArrayList<EditorMenuItem>,
        aspectRatio: AspectRatio
    ) {
        // 1. Reset the cached template before saving a new one
        val cacheApplication = AppPreferences.application()

        // Because the reset comes first, if building the background or concepts throws, the cache
        // holds null instead of the previous template.
        try {
            AppPreferences.saveString(cacheApplication, "CACHE_TEMPLATE", TemplateJsonWriter().toJson(null))
        } catch (e: Exception) {
            ErrorReporter.instance.report(e)
        }

        // 2. Build Background and Main Concepts
        val background  = buildBackground(backgroundItem)
        val allConcepts = buildConcepts(concepts)

        // 3. Construct the Template object
        val template = Template(
            id = System.currentTimeMillis().toString(),
            aspectRatio = aspectRatio,
            background = background,
            concepts = allConcepts
        )

        // 4. Save the built template to the template cache
        val application = AppPreferences.application()

        // The template id is the current epoch time in milliseconds as a string; the serialized
        // template replaces the null written in step 1.
        try {
            AppPreferences.saveString(application, "CACHE_TEMPLATE", TemplateJsonWriter().toJson(template))
        } catch (e: Exception) {
            ErrorReporter.instance.report(e)
        }
    }
}
