package com.bumptech.glide;

import android.content.res.Resources;

import androidx.compose.runtime.Composer;

import ixvelio.app.magiccut.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The app's billing-period texts, kept under this merged name by the release build. */
public final class f_2 {
    private f_2() {
    }

    // A store billing period of one unit ("P1M", "P3D") as words: "1 month", "3 days"
    public static String o(String period, Resources resources) {
        return n(resources, period, 1);
    }

    // count periods together: "P1M" three times is "3 months"
    public static String n(Resources resources, String period, int count) {
        int amount = Integer.parseInt(period.substring(1, period.length() - 1)) * count;
        int unit;
        switch (period.charAt(period.length() - 1)) {
            case 'D':
                unit = R.plurals.premium_period_day;
                break;
            case 'W':
                unit = R.plurals.premium_period_week;
                break;
            case 'M':
                unit = R.plurals.premium_period_month;
                break;
            default:
                unit = R.plurals.premium_period_year;
        }
        return resources.getQuantityString(unit, amount, amount);
    }

    // Compose's composableLambdaInstance(key, tracked, block): the block itself, as the Compose
    // stand-in composes the whole content again on each change
    @SuppressWarnings("unchecked")
    public static Function2<Composer, Integer, Unit> m(int key, Object block, boolean tracked) {
        return (Function2<Composer, Integer, Unit>) block;
    }

    // Compose's IntSize.toSize(): packed int width and height to packed float width and height
    public static long B(long intSize) {
        return ((long) Float.floatToRawIntBits((int) (intSize >> 32)) << 32) | (Float.floatToRawIntBits((int) intSize) & 0xFFFFFFFFL);
    }
}
