package com.android.billingclient.api;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails of a subscription with one offer: getPricingPhaseList
 * stands for getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().
 */
public final class ProductDetails {
    private final String productId;
    private final String name;
    private final List<i_2> pricingPhases;

    /**
     * Public here; Play makes ProductDetails only from its own query results.
     */
    public ProductDetails(String productId, String name, i_2... pricingPhases) {
        this.productId = productId;
        this.name = name;
        this.pricingPhases = Arrays.asList(pricingPhases);
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public List<i_2> getPricingPhaseList() {
        return pricingPhases;
    }
}
