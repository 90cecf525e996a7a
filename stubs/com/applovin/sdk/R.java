package com.applovin.sdk;

/** A library's R class, through which the release build reads ids of the app's merged resources. */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int checkbox = ixvelio.app.magiccut.R.id.checkbox;

        private id() {
        }
    }

    /** appcompat's fades, the same as the framework's. */
    public static final class anim {
        public static final int abc_fade_in = android.R.anim.fade_in;
        public static final int abc_fade_out = android.R.anim.fade_out;

        private anim() {
        }
    }
}
