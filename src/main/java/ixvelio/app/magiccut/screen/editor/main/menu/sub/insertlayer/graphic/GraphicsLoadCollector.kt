/*
 * Loads the graphics JSON inside SafeCall. On success it replaces the view model's graphics state
 * with the loaded list, and on failure it hands the result to handleFailure. GraphicsLoadCollector
 * wraps this load as a suspend function that takes a coroutine scope.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic

import ik.ItemModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import results.Failure
import results.Success
import util.SafeCall

suspend fun collectGraphicsLoad(viewModel: GraphicViewModel) {
    when (val result = SafeCall.execute { loadGraphicsJson(viewModel) }) {
        is Success -> viewModel.graphics.update { result.data as List<ItemModel> }
        is Failure -> viewModel.handleFailure(result)
    }
}

/** The load as GraphicViewModel launches it (the release build's lambda-class form). */
class GraphicsLoadCollector(
    private val viewModel: GraphicViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectGraphicsLoad(viewModel)
}
