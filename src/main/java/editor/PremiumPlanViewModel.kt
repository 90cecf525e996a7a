/*
 * Adds the premium screen's plan list, billing's purchase and progress flows, and restore to the
 * subscription model.
 */
package editor

import android.app.Activity
import android.content.Context
import billing.Product
import ixvelio.app.magiccut.R
import kotlinx.coroutines.flow.MutableSharedFlow
import state.UiEvent

/** The premium screen's plans, purchases and their progress, and restore. */
class PremiumPlanViewModel(context: Context) : SubscriptionViewModel(context) {
    /**
     * Replay 1 keeps the last list, so a collector that starts after loadPlans still gets it.
     */
    @JvmField
    val products = MutableSharedFlow<List<Product>>(replay = 1)

    @JvmField
    val purchases = billing.purchases

    @JvmField
    val purchaseState = billing.purchaseState

    suspend fun loadPlans() {
        products.emit(billing.products())
    }

    fun purchase(activity: Activity, product: Product) {
        billing.purchase(activity, product)
    }

    fun restore() {
        // LOADING then DONE bracket the restore; the not-found popup follows only when nothing is
        // found.
        purchaseState.tryEmit(PurchaseState.LOADING)
        val found = billing.restore()
        purchaseState.tryEmit(PurchaseState.DONE)
        if (!found) {
            setErrorState(UiEvent(R.string.popup_restore_not_found_title, R.string.popup_restore_not_found_body))
        }
    }
}
