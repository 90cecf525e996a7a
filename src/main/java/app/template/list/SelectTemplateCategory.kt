package app.template.list

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.magiccut.screen.home.list.TemplateListActivity

suspend fun SelectTemplateCategory(
    index: Int,
    activity: TemplateListActivity
) {
    // An out-of-range index returns quietly instead of throwing.
    if (index < 0 || index >= activity.templateController.items.size) return
    val template = activity.templateController.items[index]
    val targetIndex = activity.categoryController.items.indexOfFirst { category ->
        category.id == template.category
    }
    if (targetIndex < 0) return
    val targetCategory = activity.categoryController.items[targetIndex]
    // If the category is already selected, skip both the reassignment and the scroll.
    if (activity.categoryController.selectedItem == targetCategory) return
    activity.categoryController.selectedItem = targetCategory
    // The scroll always runs on the main dispatcher, whatever context the caller uses.
    withContext(Dispatchers.Main) {
        ScrollToPositionCoroutine(targetIndex, null, activity).invoke(this, null)
    }
}

/**
 * The grid's scroll listener launches this (in the release build's lambda-class form, whose
 * continuation is made anew on each start): it selects the category of the template at index.
 */
class SelectTemplateCategory(
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val activity: TemplateListActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SelectTemplateCategory(index, activity)
}
