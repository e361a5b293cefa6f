// The reader's key-event channel: a kotlinx MutableSharedFlow (renamed library name flow.FlowCollector) that the volume keys feed.
package flow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class FlowCollector(private val flow: MutableSharedFlow<Any?>) : SharedFlow<Any?> by flow {
    /** Offers a volume key code to the collectors without suspending; false when the buffer is full. */
    fun handleVolumeKey(keyCode: Int): Boolean = flow.tryEmit(keyCode)
}
