package com.ironsource.mediationsdk;

import android.app.Activity;

/**
 * Plain stand-in for the ironSource ads SDK (com.ironsource.mediationsdk.IronSource): an ad
 * service is not rebuilt here. The activity lifecycle calls are accepted and do nothing.
 */
public final class IronSource {
    private IronSource() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
