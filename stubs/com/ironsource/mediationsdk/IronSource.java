package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Plain stand-in for the ironSource ads SDK (com.ironsource.mediationsdk.IronSource): an ad
 * service is not rebuilt here. The activity lifecycle calls are accepted and do nothing. No
 * rewarded video ever loads, unless a test's own call offers one and says how it ends.
 */
public final class IronSource {
    /** How the offered video ends when shown (true: watched to the end); null while none is loaded. */
    private static Boolean offeredVideo;
    private static RewardedVideoListener rewardedVideoListener;

    private IronSource() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return offeredVideo != null;
    }

    /** Asks for a video: none comes, as there is no ad network. */
    public static void loadRewardedVideo() {
    }

    /** Plays the loaded video, if any: the listener hears the reward (when watched to the end), then the close. */
    public static void showRewardedVideo() {
        Boolean watchedToEnd = offeredVideo;
        offeredVideo = null;
        // With no video or no listener this returns silently, where the SDK reports
        // onRewardedVideoAdShowFailed.
        if (watchedToEnd == null || rewardedVideoListener == null) {
            return;
        }
        if (watchedToEnd) {
            rewardedVideoListener.onRewardedVideoAdRewarded();
        }
        // Only the rewarded and closed calls are made, whereas the SDK also reports opened,
        // started and ended.
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    /** A test's own call: a rewarded video is loaded, and once shown it is watched to the end or not. */
    public static void offerRewardedVideo(boolean watchedToEnd) {
        offeredVideo = watchedToEnd;
    }
}
