package app.common

import androidx.compose.runtime.MutableState
import app.update.ProgressState
import app.update.ReaderState

/** Download progress callback: each percent becomes a [ProgressState] (app.note.PlazaStateSetter's kind 16, whose file is not built yet). */
class StateUpdater(@JvmField val kind: Int, @JvmField val state: MutableState<ReaderState>) : (Int) -> Unit {
    override fun invoke(percent: Int) {
        state.value = ProgressState(percent)
    }
}
