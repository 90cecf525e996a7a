package ads

import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * Part of the ad manager stand-in: waits for one rewarded video, noting its reward in rewarded,
 * and when it closes resumes continuation with whether it was watched to the end.
 */
class RewardedAdCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val rewarded: Ref.BooleanRef
) : RewardedVideoListener {
    override fun onRewardedVideoAdRewarded() {
        rewarded.element = true
    }

    override fun onRewardedVideoAdClosed() {
        AdMobAds.rewardedCallbacks.remove(this)
        if (continuation.isActive) continuation.resume(rewarded.element)
    }
}
