/*
 * Feeds the premium screen from three view-model flows, each into a PurchaseResultCollector: kind
 * 1 for plans, 0 for purchases, 2 for progress.
 */
package editor

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Hands the plans, completed purchases and purchase progress of the view model to the premium screen. */
class ObservePlansAction(private val activity: PremiumPlanActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        // These are launched as children so the three collections run together; the last
        // collection holds invoke itself while it runs.
        scope.launch { viewModel.products.collect(PurchaseResultCollector(activity, 1)) }
        scope.launch { viewModel.purchases.collect(PurchaseResultCollector(activity, 0)) }
        viewModel.purchaseState.collect(PurchaseResultCollector(activity, 2))
    }
}
