/*
 * A template read from JSON by gson names, and parcelled so it can pass between screens. The
 * Parcel constructor follows writeToParcel's order exactly: four strings, the requiredPro flag
 * pair, the thumbnail, then aspect ratio and background inline, then a count and that many
 * concepts. Because metadata is never written, a template that has crossed a parcel comes back
 * with metadata null.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import imageurl.ImageUrls

@Keep
data class Template(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("title_resource_id") val titleIdName: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("required_pro") val requiredPro: Boolean? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("metadata") val metadata: Metadata? = null,
    @SerializedName("aspect_ratio") val aspectRatio: AspectRatio,
    @SerializedName("background") val background: Background,
    @SerializedName("concepts") val concepts: List<Concept> = emptyList(),
) : Parcelable {
    /**
     * writeToParcel always writes a non-null id, and !! turns a stream without one into a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() == 1,
        parcel.readString(),
        null,
        AspectRatio.createFromParcel(parcel),
        Background.createFromParcel(parcel),
        List(parcel.readInt()) { Concept.CREATOR.createFromParcel(parcel) }
    )

    // Thumbnail url sized for the home cards, null when the template has none
    val optimizeThumbnailUrl: String?
        get() = thumbnail?.let { ImageUrls.optimized(300, (300 / aspectRatio.ratio).toInt(), it) }

    // File name of the rendered thumbnail in the cache
    fun getCacheThumbnailName(): String = "thumb_$id.png"

    // Nested objects are written inline; metadata is not kept in a parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(titleIdName)
        parcel.writeString(category)
        // A flag of 0 means null. Otherwise a second int holds the value, so false is written as 1
        // then 0.
        if (requiredPro == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (requiredPro) 1 else 0)
        }
        parcel.writeString(thumbnail)
        aspectRatio.writeToParcel(parcel, flags)
        background.writeToParcel(parcel, flags)
        // The count goes first so the constructor knows how many concepts List(size) must rebuild.
        parcel.writeInt(concepts.size)
        concepts.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Template> {
        override fun createFromParcel(parcel: Parcel): Template = Template(parcel)

        override fun newArray(size: Int): Array<Template?> = arrayOfNulls(size)
    }
}
