// Stand-in for DraggableView (with its Builder and Mode) and the setupDraggable extension of the
// io.github.hyuwah draggableview library, which no registry these machines reach serves. Written
// from the app's own calls: setupDraggable().setStickyMode(NON_STICKY).setListener(..)
// .setAnimated(..).build(), then view and setViewPosition(x, y).
package io.github.hyuwah.draggableviewlib

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/** Starts making this view draggable; finish with build(). */
fun <T : View> T.setupDraggable(): DraggableView.Builder<T> = DraggableView.Builder(this)

/**
 * Moves [view] with the finger inside its parent and reports each new position to the listener.
 * A touch that does not move past the touch slop stays a click (performClick).
 */
class DraggableView<T : View> private constructor(
    val view: T,
    private val listener: DraggableListener?
) {
    /** NON_STICKY: the view stays where it is let go (the only mode the app asks for). */
    enum class Mode { NON_STICKY }

    class Builder<T : View>(private val view: T) {
        private var listener: DraggableListener? = null

        // NON_STICKY is the only mode, so there is nothing to keep.
        fun setStickyMode(mode: Mode): Builder<T> = this
        fun setListener(listener: DraggableListener): Builder<T> { this.listener = listener; return this }
        // Animation only serves snapping to an edge, which NON_STICKY never does.
        fun setAnimated(animated: Boolean): Builder<T> = this
        fun build(): DraggableView<T> = DraggableView(view, listener)
    }

    init {
        setupTouch()
    }

    /** Puts the view at x, y of its parent at once, without telling the listener. */
    fun setViewPosition(x: Float, y: Float) {
        view.x = x
        view.y = y
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouch() {
        val slop = ViewConfiguration.get(view.context).scaledTouchSlop
        var offX = 0f
        var offY = 0f
        var downX = 0f
        var downY = 0f
        var dragging = false
        view.setOnTouchListener { v, ev ->
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    offX = v.x - ev.rawX
                    offY = v.y - ev.rawY
                    downX = ev.rawX
                    downY = ev.rawY
                    dragging = false
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!dragging && (abs(ev.rawX - downX) > slop || abs(ev.rawY - downY) > slop)) {
                        dragging = true
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    if (dragging) {
                        var nx = ev.rawX + offX
                        var ny = ev.rawY + offY
                        // Kept inside the parent so the view can always be reached again.
                        val p = v.parent as? View
                        if (p != null) {
                            nx = nx.coerceIn(0f, maxOf(0f, (p.width - v.width).toFloat()))
                            ny = ny.coerceIn(0f, maxOf(0f, (p.height - v.height).toFloat()))
                        }
                        v.x = nx
                        v.y = ny
                        listener?.onPositionChanged(v)
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    if (!dragging) v.performClick()
                    dragging = false
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    dragging = false
                    true
                }
                else -> false
            }
        }
    }
}
