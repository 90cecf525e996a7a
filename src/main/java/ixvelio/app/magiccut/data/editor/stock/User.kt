/*
 * Holds a stock photo author's name, decoded by Gson and parceled as part of StockPhotoItem.
 */
package ixvelio.app.magiccut.data.editor.stock

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.TypedParcelCreator

import com.google.gson.annotations.SerializedName

@Keep
data class User(
    @SerializedName("name") val name: String
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // name is the only field written, so the parcel holds exactly one string.
        parcel.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<User> = TypedParcelCreator<User>(28)
    }
}
