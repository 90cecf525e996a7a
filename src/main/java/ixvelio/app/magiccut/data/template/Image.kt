/*
 * Image holds an image path and its intrinsic size, read from JSON and parcelable. It turns the
 * raw path into URLs: remote and local paths pass through unchanged, and other paths are resolved
 * against ImageUrls, either as a resized request or as the full templates URL.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import imageurl.ImageUrls

import textcheck.isLocal
import textcheck.isRemote

@Keep
data class Image(
    @SerializedName("path") private val path: String?,
    @SerializedName("type") val type: String? = "bitmap",
    @SerializedName("width") val width: Float,
    @SerializedName("height") val height: Float,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readFloat()
    ) {
    }

    /**
     * width and height are non-null floats, so they are always written, and they are read back in
     * this order after the two strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(type)
        parcel.writeFloat(width)
        parcel.writeFloat(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Optimized path for the given width; remote and local paths are returned as they are
    fun getOptimizePath(width: Int = this.width.toInt()): String? {
        if (path == null)
            return null

        if (path.isRemote()) {
            return path
        }
        if (path.isLocal()) {
            return path
        }

        // The height keeps the aspect ratio: a requested width of 300 for a 600×400 image gives
        // 300 / 600 × 400 = 200. A zero intrinsic width makes the result infinite or NaN before
        // toInt.
        val calc = width / this.width * height
        val height = calc.toInt()
        return ImageUrls.optimized(width, height, path)
    }

    /**
     * A null path becomes an empty string. A bare "a.png" becomes templatesBase +
     * "templates/a.png", while a path that already contains "templates" gets only the base
     * prefixed.
     */
    val originPath: String
        get() {
            return when {
                path == null -> ""
                path.isRemote() || path.isLocal() -> path
                else -> if (path.contains("templates")) ImageUrls.templatesBase + path else ImageUrls.templatesBase + "templates/" + path
            }
        }

    /**
     * Asks for a third of the intrinsic width, e.g. 900 becomes 300, and the height scales by the
     * same ratio in getOptimizePath.
     */
    val optimizeHomePreviewPath get() = getOptimizePath(this.width.toInt() / 3)

    companion object CREATOR : Parcelable.Creator<Image> {


        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
