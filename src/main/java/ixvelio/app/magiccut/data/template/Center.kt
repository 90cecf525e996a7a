/*
 * Holds a point's x and y as non-null floats read from JSON and writes them to a Parcel with no
 * presence flags, x first.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.TypedParcelCreator as TemplateParcelableCreator

@Keep
data class Center(
    @SerializedName("x") val x: Float,
    @SerializedName("y") val y: Float
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x)
        parcel.writeFloat(y)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Center> by TemplateParcelableCreator(3)
}
