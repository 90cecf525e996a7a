/*
 * Draws the developer screen that lists every image of the activity's templates for optimising. It
 * reads the template list from the activity's stateHolder. For each template it puts a row for the
 * background image, labelled "background", then one per concept image, labelled with the concept's
 * id or empty if it has none. Each row remembers its own size and thumbnail states and hands them
 * to ImageUploadJob, and changes to those states redraw the row.
 */
package devtools

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.lifecycle.lifecycleScope
import app.developer.ImageSize
import app.developer.ImageUploadJob
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.developer.TemplateOptimizeActivity
import kotlinx.coroutines.launch

/**
 * The app's composable lambdas of the developer tools, merged under kind by the release build; kind
 * 1, the only one set, is the optimise screen: a row per image of the activity's templates, with
 * its thumbnail and its size, which ImageUploadJob fills in when the row first shows.
 */
class DeveloperContent(private val activity: TemplateOptimizeActivity, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Column(Color.WHITE, composer) { column, _ ->
            Text(activity.getString(R.string.developer_optimize_title), Color.BLACK, 20f, column)
            @Suppress("UNCHECKED_CAST")
            for (template in activity.stateHolder.value as List<Template>) {
                template.background.image?.let { imageRow(column, template, "background", it) }
                template.concepts.forEach { concept -> concept.image?.let { imageRow(column, template, concept.id.orEmpty(), it) } }
            }
        }
    }

    private fun imageRow(composer: Composer, template: Template, imageInfo: String, image: Image) {
        // Null until filled in; meanwhile the row shows "…".
        val size = remember(composer) { mutableStateOf<ImageSize?>(null) }
        // A blank 1x1 bitmap is painted until the job sets a real thumbnail.
        val thumbnail = remember(composer) { mutableStateOf(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) }
        // Because it is remembered, the launch runs once per row and not on every redraw.
        remember(composer) {
            activity.lifecycleScope.launch {
                ImageUploadJob(activity, Uri.parse(image.getOptimizePath()), activity.lifecycleScope, false, image, template,
                    imageInfo, Uri.parse(image.originPath), size, thumbnail).run()
            }
        }
        Image(BitmapPainter(thumbnail.value), imageInfo, composer)
        // For example, width 1080, height 1920 and length 350 read "1080x1920 - 350kb".
        val measured = size.value?.run { "${width}x$height - ${length}kb" } ?: "…"
        Text("${template.id} $imageInfo: $measured", Color.DKGRAY, 14f, composer)
    }
}
