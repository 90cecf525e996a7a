/*
 * Builds the bar in code: a horizontal row of icon, message and close text. FrameLayout params pin
 * it to the top of a FrameLayout parent. The setters fill the parts, and setColor maps the type to
 * a background colour.
 */
package ixvelio.app.magiccut.customview

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ixvelio.app.magiccut.R

/** A snack message's bar across the top of the screen: its icon, its message and a close button. */
class SnackMessageView(context: Context) : LinearLayout(context) {
    private val iconView = ImageView(context)
    private val messageView = TextView(context).apply { setTextColor(context.getColor(R.color.snack_text)) }
    private val closeView = TextView(context).apply {
        setText(R.string.snack_close)
        setTextColor(context.getColor(R.color.snack_text))
    }

    init {
        layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP)
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.space_small)
        setPadding(padding, padding, padding, padding)
        addView(iconView)
        // Width 0 with weight 1 gives the message all the leftover width, so a long message wraps
        // instead of pushing the close button out. marginStart spaces it from the icon by the same
        // padding as the edges.
        addView(messageView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = padding })
        addView(closeView)
    }

    fun setIcon(icon: Int) = iconView.setImageResource(icon)

    fun setMessage(message: String) {
        messageView.text = message
    }

    fun setColor(type: SnackType) = setBackgroundColor(context.getColor(when (type) {
        SnackType.WARNING -> R.color.snack_warning
    }))

    /**
     * The listener runs for every tap on the close text.
     */
    fun setOnClosePressedListener(listener: () -> Unit) = closeView.setOnClickListener { listener() }
}
