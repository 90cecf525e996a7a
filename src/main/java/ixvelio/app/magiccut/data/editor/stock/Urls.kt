/*
 * Carries one stock photo's image URLs at several sizes, decoded from JSON by Gson. They are
 * written to a Parcel when the owning photo is parceled.
 */
package ixvelio.app.magiccut.data.editor.stock

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.TypedParcelCreator

import com.google.gson.annotations.SerializedName

@Keep
data class Urls(
    @SerializedName("raw") val raw: String?,
    @SerializedName("full") val full: String?,
    @SerializedName("regular") val regular: String?,
    @SerializedName("small") val small: String?,
    @SerializedName("thumb") val thumb: String?,
    @SerializedName("small_s3") val smallS3: String?
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The six strings go in declaration order with no presence flags, because writeString
            // also writes null.
            writeString(raw)
            writeString(full)
            writeString(regular)
            writeString(small)
            writeString(thumb)
            writeString(smallS3)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Urls> = TypedParcelCreator<Urls>(27)
    }
}
