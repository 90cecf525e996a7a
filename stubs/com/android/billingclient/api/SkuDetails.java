package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's SkuDetails: the store's JSON of a product, kept in field b (the
 * release build's name for it), read through the real getters.
 */
public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) {
        try {
            this.b = new JSONObject(json);
        } catch (JSONException e) {
            // Play's constructor throws the JSONException itself; here it is wrapped in an
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    public String getSku() {
        return b.optString("productId");
    }

    public String getTitle() {
        return b.optString("title");
    }

    public String getPrice() {
        return b.optString("price");
    }

    public long getPriceAmountMicros() {
        return b.optLong("price_amount_micros");
    }

    public String getOriginalPrice() {
        return b.optString("original_price", getPrice());
    }

    public long getOriginalPriceAmountMicros() {
        return b.optLong("original_price_micros", getPriceAmountMicros());
    }
}
