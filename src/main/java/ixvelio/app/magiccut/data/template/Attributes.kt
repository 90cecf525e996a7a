/*
 * Holds optional styling values read from JSON keys and flattens them into a Parcel in declaration
 * order. Rebuilding is handed to a shared creator, which must read the same sequence back.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.TypedParcelCreator as TemplateParcelableCreator

@Keep
data class Attributes(
    @SerializedName("size") val size: Float? = null,
    @SerializedName("color") val color: String?,
    @SerializedName("blur") val blur: Int? = null,
    @SerializedName("distance") val distance: Float? = null,
    @SerializedName("direction") val direction: Float? = null
) : Parcelable {
    // Nullable values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, size null and blur 5 writes 0, then the color string, then 1 and 5, then
        // the flags for distance and direction.
        val size = this.size
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(size)
        }
        // No presence flag is needed here because writeString encodes null itself.
        parcel.writeString(color)
        val blur = this.blur
        if (blur == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(blur)
        }
        val distance = this.distance
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(distance)
        }
        val direction = this.direction
        if (direction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(direction)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attributes> by TemplateParcelableCreator(0)
}
