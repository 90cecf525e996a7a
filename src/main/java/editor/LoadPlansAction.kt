/*
 * A suspend block that has the view model load the plans, which it then emits on its products
 * flow.
 */
package editor

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the premium screen's plans. */
class LoadPlansAction(private val viewModel: PremiumPlanViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPlans()
    }
}
