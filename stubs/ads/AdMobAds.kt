package ads

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.sdk.RewardedVideoListener

/**
 * Plain stand-in for the app's ad manager over the AdMob and ironSource SDKs: ad services are not
 * rebuilt here. Placements are enabled, no interstitial ever loads, and the end of an ironSource
 * rewarded video reaches the callbacks waiting in rewardedCallbacks.
 */
object AdMobAds : RewardedVideoListener {
    val rewardedCallbacks: MutableCollection<RewardedAdCallback> = mutableListOf()

    init {
        IronSource.setRewardedVideoListener(this)
    }

    /** Shows the placement's interstitial when one is loaded; none is, so it shows nothing. */
    fun showInterstitial(placement: String, force: Boolean): Boolean = false

    fun isPlacementEnabled(placement: String): Boolean = true

    override fun onRewardedVideoAdRewarded() = rewardedCallbacks.toList().forEach { it.onRewardedVideoAdRewarded() }

    override fun onRewardedVideoAdClosed() = rewardedCallbacks.toList().forEach { it.onRewardedVideoAdClosed() }
}
