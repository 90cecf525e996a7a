/*
 * Maps one cover photo from stock photo JSON, with Gson binding snake_case keys such as
 * "blur_hash" and "liked_by_user" to camelCase fields, and nests the links in a Urls object.
 */
package ixvelio.app.magiccut.data.editor.stock

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys missing from the JSON simply stay null.
 */
@Keep
data class CoverPhoto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("promoted_at")
    val promotedAt: String?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("blur_hash")
    val blurHash: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("alt_description")
    val altDescription: String?,
    @SerializedName("urls")
    val urls: Urls?,
    @SerializedName("likes")
    val likes: Int?,
    @SerializedName("liked_by_user")
    val likedByUser: Boolean?
)
