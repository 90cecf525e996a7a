/*
 * Holds a width and height read from JSON keys, gives their quotient, and writes both ints to a
 * Parcel; rebuilding is handed to a shared creator.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.TypedParcelCreator as SharedParcelableCreator

@Keep
data class AspectRatio(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
) : Parcelable {
    /**
     * This is float division, so 16 by 9 gives about 1.778; a height of 0 gives Infinity or NaN
     * instead of throwing.
     */
    val ratio: Float
        get() = (width.toFloat() / height.toFloat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AspectRatio> by SharedParcelableCreator(29)
}
