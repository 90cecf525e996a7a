/*
 * Keeps one billing client per application and mirrors the store's state into flows. At
 * construction and on every refresh, ownedStatuses queries purchases, pairs each with a product
 * built from the configured plans and records the next billing date; isPro follows from whether
 * any purchase exists. purchase starts a store flow whose outcome returns through
 * onPurchasesUpdated.
 */
package billing

import android.app.Activity
import android.content.Context
import config.RemoteSettings
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import editor.PurchaseState
import java.time.Instant
import java.time.Period
import java.time.ZoneOffset
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's Play Billing, one per app: the products of the plans that the app's settings name,
 * the purchases the account owns (statuses, each with its product), whether the user is pro (the
 * account owns a purchase), and purchase flows with their progress.
 */
class BillingRepository private constructor(private val context: Context) : PurchasesUpdatedListener {
    companion object {
        /**
         * Bound to an application context: of() reuses it only when the caller's application is
         * the same object, and otherwise builds and stores a new one.
         */
        private var current: BillingRepository? = null

        /** The billing of the context's application. */
        @JvmStatic
        fun of(context: Context): BillingRepository {
            val application = context.applicationContext
            return current?.takeIf { it.context === application } ?: BillingRepository(application).also { current = it }
        }
    }

    private val client = BillingClient(context, this)

    /**
     * Declared after client because ownedStatuses uses it and property initializers run in order,
     * so building the repository already queries the store.
     */
    @JvmField
    val statuses = MutableStateFlow(ownedStatuses())

    @JvmField
    val isPro = MutableStateFlow(statuses.value.isNotEmpty())

    /**
     * With replay 0, a list emitted while nobody collects is lost; the one extra slot holds it for
     * a slow collector.
     */
    @JvmField
    val purchases = MutableSharedFlow<List<Purchase>>(extraBufferCapacity = 1)

    @JvmField
    val purchaseState = MutableSharedFlow<PurchaseState>(extraBufferCapacity = 4)

    /** The settings' plans that the store offers, in the settings' order. */
    fun products(): List<Product> {
        // Plans without a productId are skipped. A plan whose id both queries know becomes a
        // subscription, and one that neither knows is dropped.
        val plans = RemoteSettings.getPlans().orEmpty()
        val ids = plans.mapNotNull { it.productId }
        val subscriptions = client.queryProductDetails(ids).associateBy { it.productId }
        val oneTime = client.querySkuDetails(ids).associateBy { it.sku }
        return plans.mapNotNull { plan ->
            subscriptions[plan.productId]?.let { Product(it, null, plan) } ?: oneTime[plan.productId]?.let { Product(null, it, plan) }
        }
    }

    fun purchase(activity: Activity, product: Product) {
        purchaseState.tryEmit(PurchaseState.PROCESSING)
        client.launchBillingFlow(activity, product.productId)
    }

    /** Looks again for owned purchases and reports them as purchased; false when there are none. */
    fun restore(): Boolean {
        refresh()
        val owned = statuses.value.map { it.first }
        if (owned.isNotEmpty()) purchases.tryEmit(owned)
        return owned.isNotEmpty()
    }

    fun acknowledge(purchase: Purchase) {
        client.acknowledgePurchase(purchase.purchaseToken)
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
        purchaseState.tryEmit(PurchaseState.DONE)
        // Every result first ends PROCESSING. An OK with a null or empty list falls through to
        // ERROR.
        when {
            responseCode == BillingResponseCode.OK && !purchases.isNullOrEmpty() -> {
                // refresh runs before the emit, so statuses and isPro are already current for
                // collectors.
                refresh()
                this.purchases.tryEmit(purchases)
            }
            responseCode == BillingResponseCode.USER_CANCELED -> purchaseState.tryEmit(PurchaseState.FAILED)
            else -> purchaseState.tryEmit(PurchaseState.ERROR)
        }
    }

    private fun refresh() {
        statuses.value = ownedStatuses()
        isPro.value = statuses.value.isNotEmpty()
    }

    /** Each owned purchase with its product; the first subscription's next billing date is kept for the premium screen. */
    private fun ownedStatuses(): List<Pair<Purchase, Product?>> {
        val products = products()
        // A purchase whose a() holds no configured product id is kept with a null product and
        // still counts towards isPro.
        val statuses = client.queryPurchases().map { purchase -> purchase to products.find { it.productId in purchase.a() } }
        // isOneTime() == false requires a product, so product is non-null inside this block.
        statuses.firstOrNull { it.second?.isOneTime() == false }?.let { (purchase, product) ->
            context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                .putLong("SUBSCRIPTION_EXPIRED_AT", nextBillingDate(purchase.purchaseTime, product!!)).apply()
        }
        return statuses
    }

    /** From the purchase time, each pricing phase runs for its cycles (the base phase without end) until a period ends after now. */
    private fun nextBillingDate(purchaseTime: Long, product: Product): Long {
        val now = Instant.now()
        var date = Instant.ofEpochMilli(purchaseTime).atZone(ZoneOffset.UTC)
        for (phase in product.phases) {
            var cycles = phase.billingCycleCount
            // Worked: bought 10 days ago, with a trial of P3D for 1 cycle and then a base of P1M
            // for 0 cycles. The trial adds 3 days (7 days ago; cycles fall to 0 and the loop
            // ends). The base then adds a month, to about 23 days ahead, and the loop breaks. A
            // count of n adds at most n periods; 0 never decrements.
            do {
                date = date.plus(Period.parse(phase.billingPeriod))
            } while (date.toInstant() <= now && (cycles == 0 || --cycles > 0))
            if (date.toInstant() > now) break
        }
        return date.toInstant().toEpochMilli()
    }
}
