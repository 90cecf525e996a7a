/*
 * Shows a category strip above a template grid and keeps the two in step. Each list gets its
 * controller from a lazily built ControllerFactory, and each controller reports back through its
 * own ActivityAction. setUpViews wires both lists. If the intent's "item" extra names a category
 * other than the first, setUpViews starts a DelayedCategorySelect inside lifecycleScope.
 * scrollToCategory reads the selected category from categoryController and the template rows from
 * templateController. It turns them into a grid position in the template list and clears
 * pendingInitialScroll.
 */
package ixvelio.app.magiccut.screen.home.list

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import analytics.templateListEvents
import app.template.list.ActivityAction
import app.template.list.ControllerFactory
import app.template.list.DelayedCategorySelect
import app.templates.TemplatePickerActivity
import common.ViewHelpers
import kotlinx.coroutines.Job as Loader
import databinding.TemplateListBinding
import kotlin.math.abs
import kotlinx.coroutines.launch
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.PagedScrollListener as RecyclerScrollListener
import tracking.Tracker

class TemplateListActivity : TemplatePickerActivity() {

    /**
     * NONE skips locking, so the first access must come from a single thread; setContentView in
     * onCreate is the first to touch it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { TemplateListBinding.inflate(layoutInflater) }

    @JvmField val tracker = Tracker

    lateinit var loader: Loader

    /**
     * Each of these three lazies runs a ControllerFactory built with a different index on first
     * access and caches what it returns.
     */
    val categories by lazy(ControllerFactory(this, 0) as () -> List<HomeTemplateCategory>)
    val categoryController by lazy(ControllerFactory(this, 1) as () -> TemplateCategoryController)

    val templateController by lazy(ControllerFactory(this, 2) as () -> TemplateController)
    /**
     * Starts true and is cleared by the first call to scrollToCategory.
     */
    @JvmField var pendingInitialScroll = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The activity's own "item" extra is a category id string.
        ViewHelpers.setOnClick(binding.ibBack) { finish() }
        tracker.templateListEvents().screenViewListTemplate()
    }

    override fun setUpViews() {
        categoryController.setCallback(ActivityAction(this, 0))
        binding.categoryList.setItemSpacingDp(8)
        binding.categoryList.setController(categoryController)

        binding.templateList.setItemSpacingDp(12)
        templateController.setCallback(ActivityAction(this, 1))
        binding.templateList.setController(templateController)
        binding.templateList.h(RecyclerScrollListener(this, 1))
        // The takeIf drops the extra when it equals the first category's id. If the category list
        // is empty, firstOrNull is null and any non-null extra passes.
        val selected = intent.getStringExtra("item")
            ?.takeIf { it != categories.firstOrNull()?.id }
        if (selected != null) {
            // Running in lifecycleScope means the coroutine is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch { DelayedCategorySelect(this@TemplateListActivity, selected) }
        }
    }

    fun scrollToCategory(category: HomeTemplateCategory, position: Int) {
        pendingInitialScroll = false
        // currentItem is the index of the selected category, or 0 when nothing is selected or the
        // selection is no longer in the items.
        val selectedItem = categoryController.selectedItem
        val currentItem = if (selectedItem != null) {
            categoryController.items.indexOf(selectedItem).takeIf { it >= 0 } ?: 0
        } else {
            0
        }

        // The cast assumes templateList uses a GridLayoutManager; spanCount is the number of
        // columns used to snap to rows.
        val columnCount = (binding.templateList.layoutManager as GridLayoutManager).spanCount

        // Snap the target to a grid row next to the category's templates
        val expectToBar = if (position > currentItem) {
            // Moving forward targets the row after the category's last template. With 2 columns
            // and the last match at 6, (7)/2*2-1 gives 5. With no match it returns without
            // scrolling.
            val lastTemplateItem = templateController.items
                .indexOfLast { it.category == category.id }
                .takeIf { it >= 0 } ?: return
            (lastTemplateItem + 1) / columnCount * columnCount - 1
        } else {
            // Moving back targets the first template. With 2 columns and the first match at 4,
            // (5)/2*2+2 gives 6. With no match it returns without scrolling.
            val firstTemplateItem = templateController.items
                .indexOfFirst { it.category == category.id }
                .takeIf { it >= 0 } ?: return
            (firstTemplateItem + 1) / columnCount * columnCount + columnCount
        }
        // A distance of 0 or 1 between position and the current category takes the k0 call; any
        // larger jump takes g0.
        if (abs(position - currentItem) <= 1) {
            binding.templateList.k0(expectToBar)
        } else {
            binding.templateList.g0(expectToBar)
        }
    }

    companion object {
        // Read and dropped by the Java callers (what is left of a companion access).
        const val FLAGS = 0

        @JvmStatic
        fun scrollToCategory(activity: TemplateListActivity, category: HomeTemplateCategory, position: Int) =
            activity.scrollToCategory(category, position)
    }
}
