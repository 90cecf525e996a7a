/*
 * After a 200 ms delay, finds the category with the given id and scrolls the activity to it. It
 * then marks the category selected, passes its index to the category list's g0 and sets
 * pendingInitialScroll.
 */
package app.template.list

import kotlinx.coroutines.delay
import ixvelio.app.magiccut.screen.home.list.TemplateListActivity

suspend fun DelayedCategorySelect(
    activity: TemplateListActivity,
    categoryId: String
) {
    delay(200)
    // An unknown id returns without touching the activity.
    val category = activity.categories.firstOrNull { it.id == categoryId } ?: return
    val index = activity.categories.indexOf(category)
    TemplateListActivity.scrollToCategory(activity, category, index)
    activity.categoryController.selectedItem = category
    activity.binding.categoryList.g0(index)
    activity.pendingInitialScroll = true
}
