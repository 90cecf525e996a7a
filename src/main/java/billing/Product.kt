/*
 * Wraps either store type behind one set of getters, so the premium screen reads subscriptions and
 * one-time products alike. Phases before the last are split by price: zero marks a trial, a
 * positive price a discount.
 */
package billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.i_2
import ixvelio.app.magiccut.data.PremiumPlan

/**
 * A plan offered on the premium screen: a subscription from the store (productDetails, whose last
 * pricing phase is the recurring base price, after an optional free trial or introductory price)
 * or a one-time product (skuDetails, on sale when its original price is higher), with the app's
 * settings for that plan.
 */
class Product(
    private val productDetails: ProductDetails?,
    @JvmField val skuDetails: SkuDetails?,
    @JvmField val plan: PremiumPlan?,
) {
    /**
     * Empty for a one-time product, so every phase-based getter then gives null, 0 or an empty
     * string.
     */
    val phases: List<i_2> = productDetails?.pricingPhaseList.orEmpty()

    val productId: String get() = productDetails?.productId ?: skuDetails?.sku.orEmpty()

    val name: String get() = productDetails?.name ?: skuDetails?.title.orEmpty()

    fun isOneTime(): Boolean = productDetails == null

    val pricingPhase: i_2? get() = phases.lastOrNull()

    /** The paid phase before the base price, if any. */
    val discountPhase: i_2? get() = phases.dropLast(1).firstOrNull { it.priceAmountMicros > 0 }

    /**
     * Worked: phases free P1W, 0.99 P1M and 4.99 P1M give a trial of P1W, a discount of 0.99 and a
     * base of 4.99. With a single phase there is neither a trial nor a discount.
     */
    private val freeTrialPhase: i_2? get() = phases.dropLast(1).firstOrNull { it.priceAmountMicros == 0L }

    fun hasFreeTrial(): Boolean = freeTrialPhase != null

    val freeTrialPeriod: String get() = freeTrialPhase?.billingPeriod.orEmpty()

    /**
     * A one-time product is on sale when its original micros exceed its price micros, for example
     * 4,990,000 against 2,990,000.
     */
    fun hasDiscount(): Boolean =
        if (skuDetails != null) skuDetails.originalPriceAmountMicros > skuDetails.priceAmountMicros else discountPhase != null

    /** The full price: the base phase's, or a one-time product's original price. */
    val formattedPrice: String get() = pricingPhase?.formattedPrice ?: skuDetails?.originalPrice.orEmpty()

    /**
     * Micros are millionths of the currency unit, so 4.99 is 4,990,000; the value is 0 when
     * neither source has a price.
     */
    val priceAmountMicros: Long get() = pricingPhase?.priceAmountMicros ?: skuDetails?.originalPriceAmountMicros ?: 0L

    val billingPeriod: String get() = pricingPhase?.billingPeriod.orEmpty()

    /** The price paid now: the introductory phase's, or a one-time product's sale price. */
    val formattedDiscountPrice: String get() = discountPhase?.formattedPrice ?: skuDetails?.price.orEmpty()

    val discountCycleCount: Int get() = discountPhase?.billingCycleCount ?: 0

    val discountBillingPeriod: String get() = discountPhase?.billingPeriod.orEmpty()
}
