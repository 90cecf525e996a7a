/*
 * Fills an insert menu's graphic grid from a list handed to it, in step with the category tiles
 * already shown.
 */
package callbacks

import ik.ItemModel
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.BaseGraphicMenu
import model.Identifiable

/**
 * A lambda of the insert menus that the release build merged into a group; kind 23 takes the
 * graphics list: the menu's grid shows the graphics of the menu's categories, in their order.
 */
class ListItemsCallback(private val menu: BaseGraphicMenu<*, *>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(graphics: Any?) {
        val categories = menu.categoryController.items.map { (it as Identifiable).id }
        // Graphics whose category has no tile are dropped. sortedBy is stable, so graphics of one
        // category keep their incoming order.
        menu.itemController.setItems((graphics as List<ItemModel>).filter { it.category in categories }.sortedBy { categories.indexOf(it.category) })
    }
}
