/*
 * Binds one layers-panel row from values set through chained builder calls: menuItem gives the
 * title, and isShow and isLocked set the selected states of the eye and lock icons. bind gives the
 * row and both icons one shared listener. It reports the model, the row, the view actually clicked
 * and the row's adapter position, so a receiver tells row, eye and lock apart by the clicked view.
 * The three subclasses only fix the item type.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import zk.EditorMenuItem

/**
 * A row of the layers panel: the layer's title, its eye (shown or hidden) and its lock. A click on
 * the row or either icon goes to onClickIcon with the view clicked.
 */
abstract class LayerRowModel<I : EditorMenuItem> : EpoxyModel<View>() {
    private var locked = false
    private var shown = true
    /**
     * Must be set through menuItem before bind reads its title; reading it while unset throws.
     */
    lateinit var menuItem: I
        private set
    private var clickListener: OnModelClickListener<LayerRowModel<I>, View>? = null

    override fun id(key: CharSequence): LayerRowModel<I> = apply { super.id(key) }

    fun isLocked(isLocked: Boolean) = apply { locked = isLocked }

    fun isShow(isShow: Boolean) = apply { shown = isShow }

    fun menuItem(menuItem: I) = apply { this.menuItem = menuItem }

    fun onClickIcon(listener: OnModelClickListener<LayerRowModel<I>, View>) = apply { clickListener = listener }

    override fun getDefaultLayout(): Int = R.layout.view_layer_row

    override fun bind(view: View) {
        view.requireViewById<TextView>(R.id.tv_title).text = menuItem.title
        val eye = view.requireViewById<View>(R.id.ic_eye).apply { isSelected = shown }
        val lock = view.requireViewById<View>(R.id.ic_lock).apply { isSelected = locked }
        for (clickable in listOf(view, eye, lock)) {
            clickable.setOnClickListener { clicked ->
                val position = (view.parent as? RecyclerView)?.getChildAdapterPosition(view) ?: -1
                clickListener?.onClick(this, view, clicked, position)
            }
        }
    }
}

class BackgroundLayerModel : LayerRowModel<EditorMenuBackgroundItem>()

class ImageLayerModel : LayerRowModel<EditorMenuImageItem>()

class TextLayerModel : LayerRowModel<EditorMenuTextItem>()
