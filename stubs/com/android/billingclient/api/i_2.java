package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's ProductDetails.PricingPhase under the name the release build gave
 * it; its fields keep the release build's names (b = price in micros, c = currency code).
 */
public final class i_2 {
    public final String a;
    public final long b;
    /**
     * No getter reads this field here; Play's PricingPhase gives it through getPriceCurrencyCode
     * and also has getRecurrenceMode.
     */
    public final String c;
    public final String d;
    public final int e;

    public i_2(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod, int billingCycleCount) {
        this.a = formattedPrice;
        this.b = priceAmountMicros;
        this.c = priceCurrencyCode;
        this.d = billingPeriod;
        this.e = billingCycleCount;
    }

    public String getFormattedPrice() {
        return a;
    }

    public long getPriceAmountMicros() {
        return b;
    }

    public String getBillingPeriod() {
        return d;
    }

    /** The number of cycles of a finite phase; 0 for the recurring base phase. */
    public int getBillingCycleCount() {
        return e;
    }
}
