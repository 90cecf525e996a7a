package renderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import ixvelio.app.magiccut.data.template.Template
import java.io.InputStream

/**
 * Draws a template as a picture: its background colour, then each concept image in its bounding
 * box (template units, scaled to the picture). Images come from the app's assets or from files.
 */
object TemplateBitmapRenderer {
    fun render(template: Template, context: Context, size: Int): Bitmap {
        val ratio = template.aspectRatio
        val scale = size / ratio.width.toFloat()
        val bitmap = Bitmap.createBitmap(size, maxOf(1, (ratio.height * scale).toInt()), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(template.background.color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.WHITE)
        for (concept in template.concepts) {
            val box = concept.position.boundingBox ?: continue
            val image = concept.image?.originPath?.takeIf { it.isNotEmpty() } ?: continue
            val picture = runCatching { open(context, image).use { BitmapFactory.decodeStream(it) } }.getOrNull() ?: continue
            val target = RectF((box.xmin ?: 0f) * scale, (box.ymin ?: 0f) * scale, (box.xmax ?: 0f) * scale, (box.ymax ?: 0f) * scale)
            canvas.drawBitmap(picture, null, target, null)
        }
        return bitmap
    }

    /** The content at path: an app asset (file:///android_asset/...), a file or a content uri. */
    fun open(context: Context, path: String): InputStream {
        val uri = Uri.parse(path)
        return if (uri.path.orEmpty().startsWith("/android_asset/")) {
            context.assets.open(uri.path!!.removePrefix("/android_asset/"))
        } else {
            context.contentResolver.openInputStream(if (uri.scheme == null) Uri.fromFile(java.io.File(path)) else uri)!!
        }
    }
}
