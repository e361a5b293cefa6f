/*
 * Passes the selected chapter's list index, with zero, to pageList.f, then clears selectedId
 * through the view model.
 */
package app.reader

import androidx.compose.runtime.MutableState as e0_2
import kotlinx.coroutines.flow.update
import t.y_2
import t.*

// Scrolls to the selected chapter, then clears the selection.
suspend fun resolveQueryJob(
    pageList: y_2,
    vm: ReaderViewModel,
    uiState: e0_2<EditorUiState>
) {
    val id =
        uiState.value.selectedId
            ?: return
    val chapters = uiState.value.chapters
    val idx =
        chapters.indexOfFirst {
            it.id == id
        }
    // An id absent from the list gives -1, so f is skipped, yet the selection is still cleared.
    if (idx >= 0) {
        pageList.f(idx, 0)
    }
    vm.uiState.update {
        it.copy(
            selectedId = null
        )
    }
}
