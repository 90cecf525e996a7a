package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Plain stand-in for Play Billing's BillingClient (a billing service, not rebuilt here). Its store
 * sells the products of the small catalogue below to the product ids the app asks for. The account
 * owns nothing and every purchase flow ends unpaid (USER_CANCELED), unless a test's own call to
 * payNextPurchase says that the next one is paid; a paid purchase is then owned from that moment,
 * kept in this device's preferences as Play keeps an account's purchases. Where the real client
 * answers through listeners after startConnection, this one answers at once: queries return their
 * lists, and launchBillingFlow reports to the PurchasesUpdatedListener before it returns.
 */
public final class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    // The store's catalogue, as a Play Console holds it: subscriptions with their pricing phases
    // (a free trial or an introductory price before the recurring base phase), and one-time
    // products with their price and their original price before a sale.
    private static final ProductDetails[] SUBSCRIPTIONS = {
        new ProductDetails("magiccut_monthly", "Monthly",
                new i_2("$1.99", 1_990_000, "USD", "P1M", 3), new i_2("$7.99", 7_990_000, "USD", "P1M", 0)),
        new ProductDetails("magiccut_yearly", "Yearly",
                new i_2("Free", 0, "USD", "P3D", 1), new i_2("$29.99", 29_990_000, "USD", "P1Y", 0)),
    };
    private static final String[] ONE_TIME = {
        "{\"productId\":\"magiccut_lifetime\",\"type\":\"inapp\",\"title\":\"Lifetime\",\"price\":\"$49.99\","
                + "\"price_amount_micros\":49990000,\"price_currency_code\":\"USD\",\"original_price\":\"$99.99\","
                + "\"original_price_micros\":99990000}",
    };

    private final SharedPreferences account;
    private final PurchasesUpdatedListener listener;

    /** Real: newBuilder(context).setListener(listener).build(). */
    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        // Purchases live only in this app's private preferences here, so clearing the app's data
        // drops them; Play keeps them on the account across installs.
        this.account = context.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE);
        this.listener = listener;
    }

    /** Says that the next purchase flow on this device is paid. Only tests call it. */
    public static void payNextPurchase(Context context) {
        context.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE).edit().putBoolean("pay_next", true).commit();
    }

    /** The subscriptions of the catalogue among productIds (real: queryProductDetailsAsync, type SUBS). */
    public List<ProductDetails> queryProductDetails(List<String> productIds) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : SUBSCRIPTIONS) {
            if (productIds.contains(details.getProductId())) {
                found.add(details);
            }
        }
        return found;
    }

    /** The one-time products of the catalogue among skus (real: querySkuDetailsAsync, type INAPP). */
    public List<SkuDetails> querySkuDetails(List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        for (String json : ONE_TIME) {
            SkuDetails details = new SkuDetails(json);
            if (skus.contains(details.getSku())) {
                found.add(details);
            }
        }
        return found;
    }

    /** The purchases this account owns (real: queryPurchasesAsync). */
    public List<Purchase> queryPurchases() {
        List<Purchase> owned = new ArrayList<>();
        // All owned purchases come back here, whatever their type; queryPurchasesAsync asks for
        // one product type, subscriptions or in-app.
        for (String json : account.getStringSet("purchases", Collections.emptySet())) {
            // The signature is empty here; Play's Purchase carries the store's signature of the
            // original JSON, used to verify it.
            owned.add(new Purchase(json, ""));
        }
        return owned;
    }

    /** Marks the owned purchase with that token as acknowledged (real: with AcknowledgePurchaseParams). */
    public void acknowledgePurchase(String purchaseToken) {
        Set<String> owned = new HashSet<>();
        for (Purchase purchase : queryPurchases()) {
            // A token that matches no owned purchase leaves the set as it was, with no error here;
            // Play answers such a call with a failing BillingResult.
            owned.add(purchase.getPurchaseToken().equals(purchaseToken) ? purchase.acknowledged() : purchase.getOriginalJson());
        }
        account.edit().putStringSet("purchases", owned).commit();
    }

    /** Opens the store's purchase sheet for the product (real: with BillingFlowParams). */
    public void launchBillingFlow(Activity activity, String productId) {
        if (!account.getBoolean("pay_next", false)) {
            listener.onPurchasesUpdated(BillingResponseCode.USER_CANCELED, null);
            return;
        }
        Purchase purchase = new Purchase("{\"productIds\":[\"" + productId + "\"],\"purchaseTime\":"
                + System.currentTimeMillis() + ",\"purchaseToken\":\"" + UUID.randomUUID() + "\"}", "");
        Set<String> owned = new HashSet<>(account.getStringSet("purchases", Collections.emptySet()));
        owned.add(purchase.getOriginalJson());
        account.edit().putBoolean("pay_next", false).putStringSet("purchases", owned).commit();
        listener.onPurchasesUpdated(BillingResponseCode.OK, Collections.singletonList(purchase));
    }
}
