/*
 * Wraps the "results" array of a photo search response as a Parcelable list of StockPhotoItem.
 */
package ixvelio.app.magiccut.data.editor.stock

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SearchPhotoResult(
    @SerializedName("results")
    val photos: List<StockPhotoItem>
) : Parcelable
