/*
 * Font holds a family name and a variant, both nullable, read from JSON by Gson and passed between
 * components as a Parcelable.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Font(
    @SerializedName("variant") val variant: String?,
    @SerializedName("family_name") val familyName: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    /**
     * Variant comes first and family name second, matching the order of the two readString calls
     * in the constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variant)
        parcel.writeString(familyName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Font> {


        override fun createFromParcel(parcel: Parcel): Font {
            return Font(parcel)
        }

        override fun newArray(size: Int): Array<Font?> {
            return arrayOfNulls(size)
        }
    }
}
