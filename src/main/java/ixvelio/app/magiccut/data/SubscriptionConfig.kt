package ixvelio.app.magiccut.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/** Remote settings of the subscription offers. */
@Keep
data class SubscriptionConfig(
    @JsonKey("should_show_premium_popup")
    val shouldShowPremiumPopup: Boolean = false,
)
