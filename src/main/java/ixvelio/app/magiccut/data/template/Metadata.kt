/*
 * Metadata is a Gson-mapped record of a version, a raw label, a model type and an editing time,
 * all nullable and not parcelable.
 */
package ixvelio.app.magiccut.data.template

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Metadata(
    @SerializedName("version") val version: String?,
    @SerializedName("rawLabel") val rawLabel: String?,
    @SerializedName("modelType") val modelType: String?,
    @SerializedName("timeSpentManuallyEditing") val timeSpentManuallyEditing: Int?,
)
