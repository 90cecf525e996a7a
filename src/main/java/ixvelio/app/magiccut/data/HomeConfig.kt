/*
 * Carries the home-screen preview count, shuffle period and shuffle change count parsed from JSON,
 * and can be written into a Parcel. The two private fields are read through getters that
 * substitute defaults. numOfShuffleItemChange stays public and may be null. Parceling writes each
 * field as a presence flag and then its value, in declaration order, and any reader must follow
 * that order.
 */
package ixvelio.app.magiccut.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.TypedParcelCreator

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class HomeConfig(
    @JsonKey("home_category_template_preview_num")
    private val homeCategoryTemplatePreviewNum: Int? = 10,
    @JsonKey("shuffle_duration_in_day")
    private val shuffleDurationDays: Int? = 3,
    @JsonKey("num_of_shuffle_item_change")
    val numOfShuffleItemChange: Int? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeConfig> = TypedParcelCreator(20)
    }

    // Missing or negative values fall back to 10
    fun getHomeCategoryTemplatePreviewNum(): Int {
        return homeCategoryTemplatePreviewNum?.takeIf { it >= 0 }
            ?: 10
    }

    // Missing or negative values fall back to 3
    fun getShuffleDuration(): Int {
        return shuffleDurationDays?.takeIf { it >= 0 } ?: 3
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, a value of 5 is written as 1 followed by 5, while null is written as a
        // single 0. Reordering these writes would misalign every later field.
        if (homeCategoryTemplatePreviewNum == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(homeCategoryTemplatePreviewNum)
        }
        if (shuffleDurationDays == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(shuffleDurationDays)
        }
        if (numOfShuffleItemChange == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(numOfShuffleItemChange)
        }
    }
}
