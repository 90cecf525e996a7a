package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic

import catalog.ItemModel
import kotlinx.coroutines.flow.update
import results.Failure
import results.Success
import util.SafeCall

suspend fun collectGraphicsLoad(viewModel: GraphicViewModel) {
    // On success the list is replaced outright, not merged, and the data is cast to
    // List<ItemModel> without a check.
    when (val result = SafeCall.execute { loadGraphicsJson(viewModel) }) {
        is Success -> viewModel.graphicsFlow.update { result.data as List<ItemModel> }
        is Failure -> viewModel.handleFailure(result)
    }
}
