/*
 * Turns raw touches on a view into swipe callbacks: onTouch hands every event to a
 * GestureDetector, whose inner listener sorts flings and scrolls by their dominant axis and calls
 * the open no-op hooks that subclasses override. Scroll hooks receive the finger position scaled
 * to 0..maxValLR against the screen size read from gTools.
 */
package com.cyleren.vaktisalat.namaz.fonksiyon

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.cyleren.vaktisalat.tools.gTools
import kotlin.math.abs

open class Touch_Listener(val context: Context, val maxValLR: Int) :
    View.OnTouchListener {
    val ekrGen = gTools.ekrGen

    val ekrYuk = gTools.ekrYuk

    val gestureDetector: GestureDetector = GestureDetector(context, GestureListener())

    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {


        // Returning true claims the gesture at its first event; otherwise the view would not
        // receive the later events that produce flings and scrolls.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, vX: Float, vY: Float): Boolean {
            var handled = false
            try {
                val diffX = e2.x - e1!!.x
                val diffY = e2.y - e1.y
                // The larger absolute displacement picks the axis, and a tie goes to the vertical
                // branch; vertical flings always pass 0.
                if (abs(diffX) > abs(diffY)) {
                    if (diffX > 0) {
                        onSwipeRight()
                    } else {
                        onSwipeLeft()
                    }
                } else {
                    if (diffY > 0) {
                        onSwipeVolT(0)
                    } else {
                        onSwipeVolB(0)
                    }
                }
                handled = true
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // Stays false when an exception was caught, so the fling is reported as unhandled.
            return handled
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float,
                              distanceY: Float): Boolean {

            val diffX = e2.x - e1!!.x
            val diffY = e2.y - e1.y
            // Map the touch position on screen to a value between 0 and maxValLR
            if (abs(diffX) > abs(diffY)) {
                // Follows the finger's absolute x, not the drag length: with maxValLR 100 and
                // ekrGen 1080, x 540 gives 50.
                val vol = (e2.x * maxValLR / ekrGen).toInt()
                // Direction only picks which hook runs; the value comes from the position alone.
                if (diffX > 0) {
                    onSwipeVolR(vol)
                } else {
                    onSwipeVolL(vol)
                }
            } else {
                // Inverted so the top of the screen gives the largest value: with maxValLR 100 and
                // ekrYuk 1920, y 480 gives 100 - 25 = 75.
                val vol = abs(maxValLR - (e2.y * maxValLR / ekrYuk).toInt())
                if (diffY > 0) {
                    onSwipeVolT(vol)
                } else {
                    onSwipeVolB(vol)
                }
            }
            return true
        }
    }

    /**
     * Each hook does nothing by default, so a subclass overrides only the gestures it needs.
     */
    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeVolR(vol: Int) {}

    open fun onSwipeVolL(vol: Int) {}

    open fun onSwipeVolT(vol: Int) {}

    open fun onSwipeVolB(vol: Int) {}
}
