/*
 * Models one Gson-decoded stock photo and makes it Parcelable. writeToParcel writes plain fields
 * directly and nested Urls and User objects through their own writeToParcel. The getters derive a
 * short display name and two image sizes.
 */
package ixvelio.app.magiccut.data.editor.stock

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.TypedParcelCreator

import com.google.gson.annotations.SerializedName

@Keep
data class StockPhotoItem(
    @SerializedName("id") val id: String,
    @SerializedName("slug") val slug: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("color") val color: String?,
    @SerializedName("blur_hash") val blurHash: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("alt_description") val altDescription: String?,
    @SerializedName("urls") val urls: Urls?,
    @SerializedName("likes") val likes: Int?,
    @SerializedName("liked_by_user") val likedByUser: Boolean?,
    @SerializedName("user") val user: User?
) : Parcelable {

    // First two whitespace-separated words of the description
    val name: String
        get() {
            // split never returns an empty list, so the empty branch catches only a null
            // description. For example, " Red car" splits to ["", "Red", "car"] and yields " Red".
            val parts = description?.split("\\s+".toRegex()) ?: emptyList()
            return when {
                parts.isEmpty() -> ""
                parts.size == 1 -> parts[0]
                else -> "${parts[0]} ${parts[1]}"
            }
        }

    /**
     * Previews use the small size and url uses the regular size. Both are null when urls is null.
     */
    val previewUrl: String? get() = urls?.small
    val url: String? get() = urls?.regular

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(slug)
        writeString(createdAt)
        writeString(updatedAt)
        writeInt(width)
        writeInt(height)
        writeString(color)
        writeString(blurHash)
        writeString(description)
        writeString(altDescription)
        // A nullable field is written as a 1/0 presence flag, followed by its value only when
        // present. For likedByUser, null, false and true become 0, then 1,0, then 1,1.
        urls?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
        likes?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        likedByUser?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        user?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StockPhotoItem> = TypedParcelCreator<StockPhotoItem>(26)
    }
}
