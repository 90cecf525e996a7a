/*
 * Holds remote fetch, timeout, watermark, version-gate and free-download settings that Gson fills
 * from JSON through the serialized keys. Every field is nullable except the editor loading time,
 * which defaults to 0. The companion supplies a complete fallback instance built from the two
 * constants and fixed values.
 */
package ixvelio.app.magiccut.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, so the JSON keys
 * still map onto them.
 */
@Keep
data class FetchConfig(
    @JsonKey("fetch_interval_in_hour")
    val fetchIntervalInHours: Long?,
    @JsonKey("fetch_timeout_in_second")
    val fetchTimeoutInSeconds: Long?,
    @JsonKey("jwt_duration_in_min")
    val jwtDurationInMinutes: Int?,
    @JsonKey("request_timeout_in_second")
    val requestTimeoutInSecond: Long?,
    @JsonKey("enable_watermark")
    val enableWaterMark: Boolean?,
    @JsonKey("hide_suggestion_images_after_saved")
    val hideSuggestionImagesAfterSaved: Int?,
    @JsonKey("min_force_update_app_version")
    val minForceUpdateAppVersion: String?,
    @JsonKey("min_suggested_app_version")
    val minSuggestedAppVersion: String?,
    @JsonKey("latest_app_version")
    val latestAppVersion: String?,
    @JsonKey("max_free_download_count")
    val maxFreeDownloadCount: Int?,
    @JsonKey("editor_initial_loading_time")
    val editorInitialLoadingTime: Long = 0,
) {
    companion object {
        const val DEFAULT_REQUEST_TIMEOUT_IN_SECOND: Long = 15
        const val DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED: Int = 3

        /**
         * JvmField exposes this as a static field to Java callers. The fetch interval and fetch
         * timeout are 0, the request timeout is 15 seconds and the free download limit is 5. The
         * editor loading time is left at its default of 0.
         */
        @JvmField
        val defaultConfig: FetchConfig = FetchConfig(
            fetchIntervalInHours = 0,
            fetchTimeoutInSeconds = 0,
            jwtDurationInMinutes = 5,
            requestTimeoutInSecond = DEFAULT_REQUEST_TIMEOUT_IN_SECOND,
            enableWaterMark = false,
            hideSuggestionImagesAfterSaved = DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED,
            minForceUpdateAppVersion = "1.0.0",
            minSuggestedAppVersion = "1.0.0",
            latestAppVersion = "1.0.0",
            maxFreeDownloadCount = 5
        )
    }
}
