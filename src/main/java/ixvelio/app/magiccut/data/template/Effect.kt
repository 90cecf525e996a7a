/*
 * Effect is a named effect with optional attributes, Gson-mapped and parcelable; Concept reads it
 * by name to derive colour, outline, shadow and flips.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Effect(
    @SerializedName("name") val name: String?,
    @SerializedName("attributes") val attributes: Attributes? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Attributes::class.java.classLoader),
    )

    /**
     * Name must be written before attributes; Concept calls this method directly and reads the
     * result back through CREATOR, which expects the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(attributes, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static creator that the Parcelable contract
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Effect> {


        override fun createFromParcel(parcel: Parcel): Effect {
            return Effect(parcel)
        }

        override fun newArray(size: Int): Array<Effect?> {
            return arrayOfNulls(size)
        }
    }
}
