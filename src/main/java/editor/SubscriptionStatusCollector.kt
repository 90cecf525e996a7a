/*
 * For each owned purchase not yet marked acknowledged, asks billing to acknowledge it, in list
 * order; purchases already acknowledged are skipped.
 */
package editor

import billing.Product
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Acknowledges each owned purchase not yet acknowledged, as Play requires of a completed purchase. */
class SubscriptionStatusCollector(
    private val statuses: List<Pair<Purchase, Product?>>,
    continuation: Continuation<*>?,
    private val viewModel: SubscriptionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for ((purchase, _) in statuses) {
            if (!purchase.isAcknowledged) {
                viewModel.billing.acknowledge(purchase)
            }
        }
    }
}
