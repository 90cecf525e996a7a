package ixvelio.app.magiccut.util

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the user is pro, as the app knows it: false until a purchase is recorded here (billing
 * records the purchases it reports).
 */
object PurchaseStore {
    @JvmField
    val isPro = MutableStateFlow(false)
}
