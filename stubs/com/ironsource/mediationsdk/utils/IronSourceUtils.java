package com.ironsource.mediationsdk.utils;

/** Plain stand-in for the ad SDK's IronSourceUtils: the ad service is not rebuilt here. */
public final class IronSourceUtils {
    private IronSourceUtils() {
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }
}
