package ixvelio.app.magiccut.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The remote settings of ads: whether a save first shows an interstitial. */
@Keep
data class AdsConfig(@SerializedName("interstitial_ads_on_save") val isInterstitialAdsOnSave: Boolean = false)
