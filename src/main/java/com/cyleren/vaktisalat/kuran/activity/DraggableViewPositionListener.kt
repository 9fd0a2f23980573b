/*
 * Drag listener whose position callback does nothing when the view moves.
 */
package com.cyleren.vaktisalat.kuran.activity

import android.view.View

import io.github.hyuwah.draggableviewlib.DraggableListener

class DraggableViewPositionListener : DraggableListener{

    override fun onPositionChanged(view: View) {
    }
}
