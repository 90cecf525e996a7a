package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play Billing's Purchase, read from its original JSON; a() is getProducts under the release build's name. */
public final class Purchase {
    private final String originalJson;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        try {
            this.json = new JSONObject(originalJson);
        } catch (JSONException e) {
            // Play's constructor throws the JSONException itself; here it comes wrapped in an
            // unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    public List<String> a() {
        List<String> products = new ArrayList<>();
        // Only productIds is read here; Play falls back to a single productId field when the array
        // is absent.
        JSONArray ids = json.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            products.add(ids.optString(i));
        }
        return products;
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }

    /** This purchase's JSON once acknowledged. */
    String acknowledged() {
        try {
            return new JSONObject(originalJson).put("acknowledged", true).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
