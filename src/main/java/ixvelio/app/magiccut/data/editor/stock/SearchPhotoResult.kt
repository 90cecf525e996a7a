package ixvelio.app.magiccut.data.editor.stock

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.Parcelize

/**
 * Maps the "results" key; the list itself is non-nullable.
 */
@Keep
@Parcelize
data class SearchPhotoResult(
    @b_2("results")
    val photos: List<StockPhotoItem>
) : Parcelable
