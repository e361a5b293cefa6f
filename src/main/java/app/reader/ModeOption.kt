package app.reader

import androidx.lifecycle.viewModelScope
import app.settings.ReaderSettings
import app.settings.ReaderSettingsRepository
import app.settings.update
import kotlinx.coroutines.launch

/** A reading-mode choice handed to CommentLikeHandler's other mode: [mode] is the page mode it applies. */
class ModeOption(val mode: Int)

/** Applies [mode] as the stored page mode (0 scroll, 1 pages); the settings flow brings it back into the state. */
fun ReaderViewModel.applyMode(mode: Int) {
    val transform: (ReaderSettings) -> ReaderSettings = { it.copy(pageMode = mode) }
    viewModelScope.launch { ReaderSettingsRepository(getApplication()).update(transform) }
}
