package ixvelio.app.magiccut.screen.home.list

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import analytics.templateListEvents
import app.templates.TemplatePickerActivity
import com.google.android.gms.internal.measurement.g3
import kotlinx.coroutines.Job as Loader
import databinding.TemplateListBinding
import kotlin.math.abs
import kotlinx.coroutines.launch
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.RecyclerScrollListener
import tracking.Tracker

class TemplateListActivity : TemplatePickerActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { TemplateListBinding.inflate(layoutInflater) }

    val tracker = Tracker

    lateinit var loader: Loader

    private val categories: List<HomeTemplateCategory> by lazy {
        // With no "categories" extra this is an empty list, so every category lookup below finds
        // nothing.
        intent.getParcelableArrayListExtra<HomeTemplateCategory>("categories").orEmpty()
    }
    private val categoryController by lazy { TemplateCategoryController(this) }

    private val templateController by lazy { TemplateController(this) }
    private var pendingInitialScroll = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The activity's own "item" extra is a category id string. The result set by the template
        // callback reuses the same key for the clicked template.
        g3.q(binding.ibBack) { finish() }
        tracker.templateListEvents().screenViewListTemplate()
    }

    override fun setUpViews() {
        categoryController.setCallback { clicked, position ->
            scrollToCategory(clicked, position)
        }
        binding.categoryList.setItemSpacingDp(8)
        binding.categoryList.setController(categoryController)

        binding.templateList.setItemSpacingDp(12)
        templateController.setCallback { clicked, _ ->
            setResult(RESULT_OK, Intent().putExtra("item", clicked))
            finish()
        }
        binding.templateList.setController(templateController)
        binding.templateList.h(RecyclerScrollListener(this, 1))
        // No scroll is needed when the preselected category is the first one, because the list
        // already starts there.
        val selected = intent.getStringExtra("item")
            ?.takeIf { it != categories.firstOrNull()?.id }
        if (selected != null) {
            lifecycleScope.launch {
                // An id that matches no category is ignored.
                val category = categories.firstOrNull { it.id == selected } ?: return@launch
                scrollToCategory(category, categories.indexOf(category))
            }
        }
    }

    fun scrollToCategory(category: HomeTemplateCategory, position: Int) {
        pendingInitialScroll = false
        val selectedItem = categoryController.selectedItem
        val currentItem = if (selectedItem != null) {
            // Falls back to 0 when nothing is selected or the selection is no longer in the items.
            categoryController.items.indexOf(selectedItem).takeIf { it >= 0 } ?: 0
        } else {
            0
        }

        // The cast assumes templateList uses a GridLayoutManager.
        val columnCount = (binding.templateList.layoutManager as GridLayoutManager).spanCount

        // Snap the target to a grid row next to the category's templates
        val expectToBar = if (position > currentItem) {
            // Moving forward targets the row edge after the category's last template. For example,
            // last = 10 with 3 columns gives 11 / 3 * 3 - 1 = 8.
            val lastTemplateItem = templateController.items
                .indexOfLast { it.category == category.id }
                .takeIf { it >= 0 } ?: return
            (lastTemplateItem + 1) / columnCount * columnCount - 1
        } else {
            // Moving back targets one row past the category's first template. For example, first =
            // 5 with 3 columns gives 6 / 3 * 3 + 3 = 9.
            val firstTemplateItem = templateController.items
                .indexOfFirst { it.category == category.id }
                .takeIf { it >= 0 } ?: return
            (firstTemplateItem + 1) / columnCount * columnCount + columnCount
        }
        // Adjacent categories, at most 1 apart, use one scroll call and farther jumps use the
        // other.
        if (abs(position - currentItem) <= 1) {
            binding.templateList.k0(expectToBar)
        } else {
            binding.templateList.g0(expectToBar)
        }
    }

}
