package com.ironsource.mediationsdk.sdk;

/** Stand-in for the ironSource SDK's rewarded-video listener: the two moments the app waits for. */
public interface RewardedVideoListener {
    /**
     * Takes no Placement, unlike the SDK's.
     */
    void onRewardedVideoAdRewarded();

    void onRewardedVideoAdClosed();
}
