/*
 * Turns a long hold on a row into a move. The down records the child row under the finger. Once
 * the hold reaches the long-press timeout, the list takes the gesture away from normal scrolling.
 * Letting go over another row reports the from and to rows.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.main

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * The layers panel's list. A row held down (a long press) and let go over another row is moved
 * there: onRowMoved hears both positions.
 */
class EditorMainMenuEpoxyRecyclerView(context: Context, attrs: AttributeSet?) : EpoxyRecyclerView(context, attrs) {
    var onRowMoved: ((Int, Int) -> Unit)? = null
    private var heldRow = -1

    fun scrollToMenuItem(position: Int) {
        scrollToPosition(position)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) heldRow = rowAt(event.y)
        // With a 400 ms timeout, moves 250 ms after the down go to normal scrolling, while events
        // from 400 ms on are intercepted here.
        return isHolding(event) || super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isHolding(event)) return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val to = rowAt(event.y)
            if (to >= 0 && to != heldRow) onRowMoved?.invoke(heldRow, to)
        }
        // Resetting on up or cancel keeps isHolding false until the next down picks a row.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) heldRow = -1
        return true
    }

    private fun isHolding(event: MotionEvent) =
        heldRow >= 0 && event.eventTime - event.downTime >= ViewConfiguration.getLongPressTimeout()

    private fun rowAt(y: Float): Int {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (y + scrollY >= child.top && y + scrollY < child.bottom) return index
        }
        return -1
    }
}
