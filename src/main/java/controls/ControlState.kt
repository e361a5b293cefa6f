// Own piece controls.ControlState (workerCoroutine calls settle() with no argument): guess: a reader control dragged between anchors, settle() lets it come to rest at its nearest anchor as foundation's AnchoredDraggableState.settle does, with no fling velocity.
package controls

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState

@OptIn(ExperimentalFoundationApi::class)
class ControlState(private val draggable: AnchoredDraggableState<*>) {
    suspend fun settle() {
        draggable.settle(0f)
    }
}
