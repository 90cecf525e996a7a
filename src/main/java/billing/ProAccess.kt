/*
 * Null or false is never locked; a pro user unlocks everything that needs pro.
 */
package billing

import context.AppContext

object ProAccess {
    /** Whether an item that requires pro (requiredPro true) is locked: the user is not pro. */
    @JvmStatic
    fun isLocked(requiredPro: Boolean?): Boolean = requiredPro == true && !BillingRepository.of(AppContext.get()).isPro.value
}
