/*
 * Inflates the chosen image layer's menu and wires each button to an EditorMenuImageClickListener
 * built from this view and a per-button number; item holds the layer the menu acts on, and setting
 * it keeps the lock button's selected state in step with the layer's lock.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import common.ViewHelpers
import ixvelio.app.magiccut.R
import zk.EditorMenuImageClickListener

/** The menu of the chosen image layer: delete it, lock or unlock it, replace its image, open its outline, shadow or transform. */
class EditorMenuImageView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var callback: ((View, EditorMenuImageItem) -> Unit)? = null
    var colorCallback: ((EditorMenuImageItem, String) -> Unit)? = null
    private val lockButton: View

    /**
     * The initializer stores this placeholder straight into the backing field without running the
     * setter, so lockButton, assigned later in init, is never read before it exists.
     */
    var item = EditorMenuImageItem(-1, null)
        set(value) {
            field = value
            lockButton.isSelected = value.isLocked
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_editor_menu_image, this)
        lockButton = requireViewById(R.id.btn_lock)
        ViewHelpers.setOnClick(requireViewById(R.id.btn_delete), EditorMenuImageClickListener(this, 1))
        ViewHelpers.setOnClick(lockButton, EditorMenuImageClickListener(this, 2))
        ViewHelpers.setOnClick(requireViewById(R.id.btn_replace), EditorMenuImageClickListener(this, 3))
        for ((id, kind) in listOf(R.id.btn_outline to 4, R.id.btn_shadow to 5, R.id.btn_transform to 7)) ViewHelpers.setOnClick(requireViewById(id), EditorMenuImageClickListener(this, kind))
    }
}
