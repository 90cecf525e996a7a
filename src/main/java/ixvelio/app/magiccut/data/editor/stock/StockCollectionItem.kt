/*
 * Holds one stock collection record that Gson decodes, with each field bound to its JSON key by
 * @SerializedName, and derives a single preview link from the cover photo. Only id is declared
 * non-nullable.
 */
package ixvelio.app.magiccut.data.editor.stock

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class StockCollectionItem(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("published_at") val publishedAt: String?,
    @SerializedName("last_collected_at") val lastCollectedAt: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("featured") val featured: Boolean?,
    @SerializedName("total_photos") val totalPhotos: Int?,
    @SerializedName("private") val `private`: Boolean?,
    @SerializedName("share_key") val shareKey: String?,
    @SerializedName("cover_photo") val coverPhoto: CoverPhoto?
) {
    /**
     * This is null when the cover photo, its urls or the regular size is missing. No other size is
     * tried as a fallback.
     */
    val previewUrl: String? get() = coverPhoto?.urls?.regular
}
