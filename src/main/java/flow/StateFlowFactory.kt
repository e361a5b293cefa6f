// Maps flow.StateFlowFactory.createSharedFlow (renamed library name) to kotlinx MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow).
package flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object StateFlowFactory {
    /** The last argument is the default-parameter mask of the original call site; the overflow defaults to SUSPEND. */
    @JvmStatic
    fun createSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): FlowCollector =
        FlowCollector(MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow ?: BufferOverflow.SUSPEND))
}
