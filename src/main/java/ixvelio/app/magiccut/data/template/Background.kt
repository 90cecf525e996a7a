/*
 * Describes a background layer read from JSON, with defaults for id, label and position. It writes
 * to a Parcel in declaration order, and the nested image and position objects go inline through
 * their own writeToParcel.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.TypedParcelCreator as TemplateParcelableCreator

@Keep
data class Background(
    @SerializedName("id") val id: String? = "background",
    @SerializedName("image") val image: Image? = null,
    @SerializedName("label") val label: String? = "Background",
    @SerializedName("position") val position: Position? = Position(),
    @SerializedName("background_color") val color: String? = null
) : Parcelable {
    // Nullable nested objects are written as a presence flag (0/1) followed by their contents.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id and label strings are written without a flag, since writeString accepts null.
        parcel.writeString(id)
        val image = this.image
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An inline write records no class name, so the reader must know an Image comes next;
            // the same flags are passed through.
            image.writeToParcel(parcel, flags)
        }
        parcel.writeString(label)
        val position = this.position
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            position.writeToParcel(parcel, flags)
        }
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Background> by TemplateParcelableCreator(1)
}
