/*
 * A layer's position, read from JSON by gson names and parcelled by hand. The Parcel constructor
 * reads the flags and values in exactly the order writeToParcel writes them. The two must change
 * together, or every later field is misread.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Position(
    @SerializedName("bounding_box") val boundingBox: BoundingBox? = null,
    @SerializedName("center") val center: Center? = null,
    @SerializedName("rotation") val rotation: Float? = null,
) : Parcelable {
    /**
     * Nested BoundingBox and Center are read straight through their creators, with no class name
     * in the stream, matching their inline writes.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BoundingBox.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Center.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readFloat()
    )

    // Each nullable value is preceded by a presence flag, nested objects written inline.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (boundingBox == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            boundingBox.writeToParcel(parcel, flags)
        }
        if (center == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            center.writeToParcel(parcel, flags)
        }
        if (rotation == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(rotation)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel): Position = Position(parcel)

        override fun newArray(size: Int): Array<Position?> = arrayOfNulls(size)
    }
}
