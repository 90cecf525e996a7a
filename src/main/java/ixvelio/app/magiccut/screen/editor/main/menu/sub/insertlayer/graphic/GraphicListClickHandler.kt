/*
 * Handles clicks from the graphic menu's two lists, chosen by mode. Mode 0 reads the arguments as
 * a category and its position and scrolls the item grid to that category's items. Any other mode
 * passes the clicked item to host.onItemSelected. The scroll target depends on whether the clicked
 * category lies after or before the selected one, and on the grid's span count.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic

import androidx.recyclerview.widget.GridLayoutManager
import ik.ItemModel
import model.Identifiable as ItemCategory
import kotlin.math.abs

class GraphicListClickHandler(
    private val host: BaseGraphicMenu<*, *>,
    private val mode: Int,
) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        if (mode == 0) {
            val category = p1 as ItemCategory
            val position = (p2 as Number).toInt()
            // Auto-loading is switched off before the scroll starts.
            host.autoLoad = false
            // Falls back to index 0 when nothing is selected or the selection is no longer in the
            // list.
            val selectedIndex = host.categoryController.selectedItem
                ?.let { sel ->
                    host.categoryController.items.indexOf(sel).takeIf { it >= 0 } ?: 0
                }
                ?: 0
            val gridLayoutManager = host.itemRecycler.layoutManager as GridLayoutManager
            val spanCount = gridLayoutManager.spanCount
            var indexFound = -1
            var targetPos: Int
            if (position > selectedIndex) {
                // Scrolling forward: aim at the end of the row holding the category's last item
                val items = host.itemController.items
                val iterator = items.listIterator(items.size)
                while (iterator.hasPrevious()) {
                    if ((iterator.previous() as ItemModel).category == category.id) {
                        // After previous(), nextIndex() is the index of the element just returned.
                        indexFound = iterator.nextIndex()
                        break
                    }
                }
                // A category with no items in the grid causes no scroll.
                if (indexFound < 0) return Unit
                // Example with spanCount 3 and indexFound 7: (8 / 3) is 2, giving 6 - 1 = 5.
                targetPos = (spanCount * ((indexFound + 1) / spanCount)) - 1
            } else {
                // Scrolling backward: aim one row past the category's first item
                var index = 0
                for (item in host.itemController.items as List<ItemModel>) {
                    if (item.category == category.id) {
                        indexFound = index
                        break
                    }
                    index++
                }
                // A category with no items in the grid causes no scroll.
                if (indexFound < 0) return Unit
                // Example with spanCount 3 and indexFound 4: (5 / 3) is 1, giving 3 + 3 = 6.
                targetPos = (((indexFound + 1) / spanCount) * spanCount) + spanCount
            }
            // Moving to a neighbouring category animates the scroll. Larger jumps move there at
            // once.
            if (abs(position - selectedIndex) <= 1) {
                host.itemRecycler.smoothScrollToPosition(targetPos)
            } else {
                host.itemRecycler.scrollToPosition(targetPos)
            }
        } else {
            val item = p1 as ItemModel
            (p2 as Number).toInt()
            host.onItemSelected(item)
        }
        return Unit
    }
}
