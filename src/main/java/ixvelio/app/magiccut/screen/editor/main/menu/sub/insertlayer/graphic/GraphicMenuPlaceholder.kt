package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// PLACEHOLDER until BaseGraphicMenu.java and SelectGraphicCategory.java come into the build (the
// insert-graphic menu's issue), so that PagedScrollListener's mode 0 compiles while the template
// list uses its mode 1: delete this file then.
abstract class BaseGraphicMenu<Category, Item> : Fragment() {
    @JvmField var autoLoad = true
    @JvmField var loadJob: Job? = null

    abstract fun getItemRecycler(): EpoxyRecyclerView
}

class SelectGraphicCategory(index: Int, menu: BaseGraphicMenu<*, *>, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
