// Stand-in for DraggableListener of the io.github.hyuwah draggableview library, which no registry
// these machines reach serves. Written from the app's own calls: only onPositionChanged is used.
package io.github.hyuwah.draggableviewlib

import android.view.View

/** Told about the dragged view after each step of a drag; view.x and view.y hold its position. */
interface DraggableListener {
    fun onPositionChanged(view: View)
}
