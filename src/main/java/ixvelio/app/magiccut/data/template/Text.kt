/*
 * A template text element, read from JSON by gson names and parcelled field by field in one shared
 * order. Non-null floats are written raw. font goes through writeParcelable, which records its
 * class name. The nullable numbers and flags use writeValue, which tags each value with its type,
 * so a null reads back as null.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Text(
    @SerializedName("width") val width: Float,
    @SerializedName("font") val font: Font?,
    @SerializedName("content") val content: String?,
    @SerializedName("font_size") val fontSize: Float,
    @SerializedName("box_color") val boxColor: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("line_spacing") val lineSpacing: Float? = null,
    @SerializedName("line_height") val lineHeight: Float? = null,
    @SerializedName("uppercase") val uppercase: Boolean? = null,
    @SerializedName("alignment") val alignment: Int? = null,
) : Parcelable {
    /**
     * readParcelable uses Font's class loader to find Font's creator from the recorded class name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readParcelable(Font::class.java.classLoader),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(width)
        parcel.writeParcelable(font, flags)
        parcel.writeString(content)
        parcel.writeFloat(fontSize)
        parcel.writeString(boxColor)
        parcel.writeString(color)
        parcel.writeValue(lineSpacing)
        parcel.writeValue(lineHeight)
        parcel.writeValue(uppercase)
        parcel.writeValue(alignment)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Text> {
        override fun createFromParcel(parcel: Parcel): Text = Text(parcel)

        override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
    }
}
