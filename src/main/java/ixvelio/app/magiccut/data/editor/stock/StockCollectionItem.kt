package ixvelio.app.magiccut.data.editor.stock

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class StockCollectionItem(
    @b_2("id") val id: String,
    @b_2("title") val title: String?,
    @b_2("description") val description: String?,
    @b_2("published_at") val publishedAt: String?,
    @b_2("last_collected_at") val lastCollectedAt: String?,
    @b_2("updated_at") val updatedAt: String?,
    @b_2("featured") val featured: Boolean?,
    @b_2("total_photos") val totalPhotos: Int?,
    @b_2("private") val `private`: Boolean?,
    @b_2("share_key") val shareKey: String?,
    @b_2("cover_photo") val coverPhoto: CoverPhoto?
) {
    /**
     * Null when there is no cover photo or it has no urls. Otherwise the regular-size link is
     * used.
     */
    val previewUrl: String? get() = coverPhoto?.urls?.regular
}
