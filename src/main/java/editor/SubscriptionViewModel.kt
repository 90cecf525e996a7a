/*
 * Holds the billing repository and a state flow of what the user owns, starting from nothing
 * purchased.
 */
package editor

import android.content.Context
import androidx.lifecycle.viewModelScope
import base.BaseMenuViewModel
import billing.BillingRepository
import billing.Product
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Follows the purchases the account owns: the first one sets the subscription state, and
 * SubscriptionStatusCollector acknowledges them.
 */
open class SubscriptionViewModel(context: Context) : BaseMenuViewModel() {
    @JvmField
    val billing = BillingRepository.of(context)

    @JvmField
    val subscriptionState = MutableStateFlow(SubscriptionState())

    init {
        // In viewModelScope, each status goes to EditorEventAdapter kind 0 until the view model is
        // cleared.
        viewModelScope.launch { billing.statuses.collect { EditorEventAdapter(this@SubscriptionViewModel, 0).invoke(it, null) } }
    }

    fun applyStatus(status: Pair<Purchase, Product?>?) {
        val product = status?.second
        // Null means nothing is owned; a purchase whose product is unknown still counts as
        // purchased, not lifetime, with an empty name.
        subscriptionState.value = if (status == null) SubscriptionState()
        else SubscriptionState(SubscriptionState.Status.PURCHASED, product?.isOneTime() == true, product?.name.orEmpty())
    }
}
