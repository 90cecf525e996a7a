/*
 * Models an update notice read by Gson and tells whether it applies to the installed version
 * "2.2.6": status 2 means a forced update, status 1 a new one.
 */
package ixvelio.app.magiccut.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.context.parseVersion

@Keep
data class VersionConfig(
    @SerializedName("status")
    val status: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("max_version_show")
    val maxVersionShow: String?,
    @SerializedName("url_update")
    val url: String?
) {
    // Applies only while the installed version "2.2.6" is not above maxVersionShow (no limit when absent)
    fun isForceUpdate() =
        status == 2 && "2.2.6".parseVersion() <= (maxVersionShow?.parseVersion()
            ?: Int.MAX_VALUE)

    /**
     * Same version gate for status 1; with no maxVersionShow the bound is Int.MAX_VALUE, so it
     * always passes.
     */
    fun isNewUpdate() =
        status == 1 && "2.2.6".parseVersion() <= (maxVersionShow?.parseVersion()
            ?: Int.MAX_VALUE)
}
