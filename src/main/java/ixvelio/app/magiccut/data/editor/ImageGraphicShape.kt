/*
 * Describes one graphic shape item that Gson reads from JSON and Android passes around as a
 * Parcelable, and turns its stored path into a loadable location and a thumbnail URL.
 */
package ixvelio.app.magiccut.data.editor

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.context.isContentUri
import app.context.isUrl
import ik.ItemModel
import kk.LOCAL_PREFIX
import image.ThumbnailUtils.buildUrl as getThumbUrl
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ImageGraphicShape(
    @SerializedName("category")
    override val category: String?,
    @SerializedName("height")
    val height: Int,
    @SerializedName("id")
    override val id: String?,
    @SerializedName("width")
    val width: Int,
    @SerializedName("sub_category")
    val subCategory: String?,
    @SerializedName("required_pro")
    val requiredPro: Boolean?,
    @SerializedName("path")
    private val path: String,
    @SerializedName("name")
    val name: String?
) : Parcelable, ItemModel {

    // Relative paths get the local prefix; URLs and content URIs are used as they are
    val realPath: String
        get() {
            // Gson can leave path null despite its non-null type, so this yields an empty string
            // then.
            var path: String = this.path ?: return ""
            if (!path.isUrl() && !path.isContentUri()) {
                path = LOCAL_PREFIX + path
            }
            return path
        }

    val thumbnailPath: String
        get() {
            // Thumbnails are square, a quarter of the screen width; e.g. a 1080 px wide screen
            // gives 270 by 270.
            val widthPixels: Int = Resources.getSystem().displayMetrics.widthPixels / 4
            // Uses the raw path, without the local prefix that realPath adds.
            return getThumbUrl(widthPixels, widthPixels, path)
        }
}
