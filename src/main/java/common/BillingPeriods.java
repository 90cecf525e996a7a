/*
 * Turns store billing periods into localized plural texts.
 */
package common;

import android.content.res.Resources;

import ixvelio.app.magiccut.R;

/** The app's billing-period texts. */
public final class BillingPeriods {
    private BillingPeriods() {
    }

    // A store billing period of one unit ("P1M", "P3D") as words: "1 month", "3 days"
    public static String periodText(String period, Resources resources) {
        return periodsText(resources, period, 1);
    }

    // count periods together: "P1M" three times is "3 months"
    public static String periodsText(Resources resources, String period, int count) {
        // The text between the leading P and the final letter is the number, so "P2W" with count 2
        // gives 4. A compound period such as "P1Y6M" makes parseInt throw.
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
                // Y, and any letter not listed above, lands here.
                unit = R.plurals.premium_period_year;
        }
        // The amount both picks the plural form and fills its placeholder.
        return resources.getQuantityString(unit, amount, amount);
    }
}
