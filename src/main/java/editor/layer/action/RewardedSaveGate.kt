/*
 * Gates the layer save behind ads: an interstitial is tried first, a rewarded video second, and
 * the only path that blocks onSuccess is a rewarded video whose callback resumes with false. On
 * that path a warning snack message is built by hand and faded in over the window's decor view.
 */
package editor.layer.action

import ads.AdMobAds
import ads.RewardedAdCallback
import analytics.AnalyticsEvent
import com.ironsource.mediationsdk.IronSource
import config.RemoteSettings
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.SnackMessage
import ixvelio.app.magiccut.customview.SnackMessageConfig
import ixvelio.app.magiccut.customview.SnackMessageView
import ixvelio.app.magiccut.customview.SnackType
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils

/**
 * Ad gate run before the save layers action: [onSuccess] runs once an ad was shown or none is needed,
 * otherwise a warning is shown.
 **/
internal suspend fun LayerEditorActivity.rewardedSaveGate(onSuccess: () -> Unit) {
    val settings = RemoteSettings.current()
    var showRewardedAd = true
    // Because of the short-circuit, showInterstitial is only called when interstitials on save are
    // enabled; if it returns true the rewarded path is skipped and the flag stays true.
    if (!settings.isInterstitialAdsOnSave || !AdMobAds.showInterstitial("INT_Save_Layer", true)) {
        val isRewardedAdAvailable = AdMobAds.isPlacementEnabled("RV_Save_Layer")
        // A disabled rewarded placement lets the save through without any ad.
        if (!isRewardedAdAvailable) {
            showRewardedAd = true
        } else if (IronSource.isRewardedVideoAvailable()) {
            // The callback is registered before showRewardedVideo is called, and the coroutine
            // stays suspended until that RewardedAdCallback resumes it with a Boolean; cancelling
            // the calling coroutine ends the wait.
            showRewardedAd = suspendCancellableCoroutine {
                AdMobAds.rewardedCallbacks.add(
                    RewardedAdCallback(
                        it,
                        Ref.BooleanRef(),
                    )
                )
                IronSource.showRewardedVideo()
            }
        } else {
            // With no video loaded the save still goes through, and a load is started.
            showRewardedAd = true
            IronSource.loadRewardedVideo()
        }
    }
    if (showRewardedAd) {
        onSuccess.invoke()
    } else {
        val config = SnackMessageConfig().apply {
            type = SnackType.WARNING
            message = getString(R.string.toast_not_watch_ads)
            icon = R.drawable.ic_warning

            attachedEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
            autoDismissEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
            closePressedEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
        }
        val snackMessage = SnackMessage(config)
        snackMessage.snackMessageView = SnackMessageView(this)
        snackMessage.snackMessageView.setIcon(snackMessage.icon)
        snackMessage.snackMessageView.setMessage(snackMessage.message)
        snackMessage.snackMessageView.setColor(snackMessage.type)
        snackMessage.snackMessageView.setOnClosePressedListener { snackMessage.dismiss() }
        // Without a window the message is built but never attached, animated or logged.
        val group = window?.let { it.decorView as ViewGroup }
        if (group != null) {
            snackMessage.rootView = group
            snackMessage.hideAnimation = AnimationUtils.loadAnimation(this, com.applovin.sdk.R.anim.abc_fade_out)
            val showAnimation = AnimationUtils.loadAnimation(this, com.applovin.sdk.R.anim.abc_fade_in)
            snackMessage.showAnimation = showAnimation
            // The fade-in is shortened to 100 ms; the fade-out keeps the duration of its animation
            // resource.
            showAnimation.duration = 100L
            snackMessage.rootView.addView(snackMessage.snackMessageView)
            val rootView = snackMessage.rootView
            // Animate the message in once the root view has been laid out
            rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Global layout fires on every layout pass, so the listener removes itself to
                    // run animateIn just once.
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    snackMessage.animateIn(this@rewardedSaveGate)
                }
            })
            snackMessage.attachedEvent?.log()
        }
    }
}
