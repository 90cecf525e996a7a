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

    public static final class id_2 {
        public static final int title = ixvelio.app.magiccut.R.id.title;

        private id_2() {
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
