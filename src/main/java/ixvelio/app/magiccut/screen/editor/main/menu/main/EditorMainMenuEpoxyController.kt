/*
 * Builds the editor's layer list for an Epoxy RecyclerView and keeps it in step with layer edits.
 * Each public mutator copies items into a new list, changes the copy and assigns it back, so the
 * stored list is replaced rather than edited in place. buildModels emits image and text layers in
 * list order, then the background layer last. Eye and lock icon taps make a toggled copy, pass it
 * to callbacks, then store it through refreshLayer.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.main

import android.view.View
import com.airbnb.epoxy.EpoxyController
import common.AppHelpers
import zk.EditorMenuItem
import kotlin.math.min
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem

class EditorMainMenuEpoxyController : EpoxyController() {

    /**
     * Stored apart from items so buildBackgroundModel can add it after them; the placeholder has
     * an empty title and layerId -1.
     */
    var backgroundItem: EditorMenuBackgroundItem
        by ControllerProperty(
            EditorMenuBackgroundItem(title = "", layerId = -1), this, 0
        )
    var items: List<EditorMenuItem> by ControllerProperty(listOf(), this, 1)
    var callbacks: ((View, EditorMenuItem) -> Unit)? by ControllerProperty(null, this, 2)

    override fun buildModels() {

        items.forEach {
            // Only image and text items get models; any other EditorMenuItem type in items is
            // skipped.
            when (it) {
                is EditorMenuImageItem -> buildImageLayerModel(it)
                is EditorMenuTextItem -> buildTextLayerModel(it)
            }
        }
        buildBackgroundModel()
    }

    private fun buildBackgroundModel() {
        val item = backgroundItem
        add(
            BackgroundLayerModel()
                .id(item.toString())
                .isLocked(item.isLocked)
                .isShow(item.isShow)
                .menuItem(item)
                .onClickIcon { _, _, view, _ ->
                    onViewClicked(view, item)
                }
        )
    }

    private fun buildImageLayerModel(menuImage: EditorMenuImageItem) {
        add(
            ImageLayerModel()
                .id(menuImage.toString())
                .isLocked(menuImage.isLocked)
                .isShow(menuImage.isShow)
                .menuItem(menuImage)
                .onClickIcon { _, _, view, _ ->
                    onViewClicked(view, menuImage)
                }
        )
    }

    private fun buildTextLayerModel(textItem: EditorMenuTextItem) {
        add(
            TextLayerModel()
                .id(textItem.toString())
                .isLocked(textItem.isLocked)
                .isShow(textItem.isShow)
                .menuItem(textItem)
                .onClickIcon { _, _, view, _ ->
                    onViewClicked(view, textItem)
                }
        )
    }

    private fun onViewClicked(view: View, item: EditorMenuItem) {
        // Copies the item with only the toggled flag changed
        val newItem = when (view.id) {
            R.id.ic_eye -> {
                AppHelpers.copyLayer(item, null, item.isShow.not(), null, null, null, 29)
            }
            R.id.ic_lock -> {
                AppHelpers.copyLayer(item, item.isLocked.not(), null, null, null, null, 30)
            }
            else -> item
        }
        callbacks?.invoke(view, newItem)
        // With data class equality, a tap on any other view returns the same item, so nothing is
        // refreshed.
        if (item != newItem) {
            refreshLayer(newItem)
        }
    }

    fun refreshLayer(layer: EditorMenuItem) {
        if (layer is EditorMenuBackgroundItem) {
            backgroundItem = layer
        } else {
            items = items.toMutableList().apply {
                // The layer must already be in items: if no layerId matches, index is -1 and set
                // throws IndexOutOfBoundsException.
                val index = indexOfFirst { it.layerId == layer.layerId }
                set(index, layer)
            }
        }
    }

    fun addLayer(item: EditorMenuItem, index: Int = 0) {
        items.toMutableList().apply {
            // Valid positions run from 0 to size inclusive and anything else falls back to 0; with
            // 3 items, index 3 appends and index 5 inserts at the front.
            val index = if (index < 0 || index >= size + 1) 0 else index
            add(index, item)
            items = this
        }
    }

    fun removeLayer(item: EditorMenuItem) {
        items.toMutableList().apply {
            removeAll { it.layerId == item.layerId }
            items = this
        }
    }

    fun indexOf(layer: EditorMenuItem): Int {
        items.forEachIndexed { index, i ->
            if (i.layerId == layer.layerId) return index
        }
        // A missing layer also gives 0, the same as the first position.
        return 0
    }

    fun bringToBack(layer: EditorMenuItem) {
        items.toMutableList().apply {
            // Removing by layerId first keeps a single copy; a layer not yet present is still
            // added.
            removeAll { it.layerId == layer.layerId }
            add(layer)
            items = this
        }
    }

    fun bringToFront(layer: EditorMenuItem) {
        items.toMutableList().apply {
            removeAll { it.layerId == layer.layerId }
            add(0, layer)
            items = this
        }
    }

    fun onModelMoved(fromPosition: Int, toPosition: Int, layer: EditorMenuItem?) {
        layer ?: return
        if (fromPosition == toPosition) return
        items.toMutableList().apply {
            remove(layer)
            "from: $fromPosition - to: $toPosition".also {
                println(it)
            }
            // The cap uses the old size, one more than the list after removal, so it can append:
            // with 4 items and toPosition 7, min gives 3, the end of the 3 left.
            add(min(toPosition, items.size - 1), layer)
        }.also {
            items = it
        }
    }

}
