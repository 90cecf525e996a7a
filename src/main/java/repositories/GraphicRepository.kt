/*
 * load runs on the IO dispatcher and reads through TemplateBitmapRenderer.open, so web addresses
 * and content uris also work; read and parse errors reach the caller.
 */
package repositories

import android.content.Context
import com.google.gson.Gson
import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import renderer.TemplateBitmapRenderer

/** The graphics (shapes and backgrounds) the app offers, read from their JSON list. */
class GraphicRepository(private val context: Context) {
    /** The graphics of the JSON list at path (an app asset or a file). */
    suspend fun load(path: String): List<ImageGraphicShape> = withContext(Dispatchers.IO) {
        // A new Gson is made on each call, and the stream is read as UTF-8.
        TemplateBitmapRenderer.open(context, path).reader().use { Gson().fromJson(it, Array<ImageGraphicShape>::class.java).toList() }
    }
}
