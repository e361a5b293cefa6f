package app.reader

import N.e0_2
import kotlinx.coroutines.flow.update
import t.y_2

// Scrolls to the selected chapter, then clears the selection.
suspend fun resolveQueryJob(
    pageList: y_2,
    vm: ReaderViewModel,
    uiState: e0_2<EditorUiState>
) {
    val id =
        uiState.value.selectedChapterId
            ?: return
    val chapters = uiState.value.chapters
    val idx =
        chapters.indexOfFirst {
            it.id == id
        }
    // An id missing from chapters skips the scroll but still clears the selection.
    if (idx >= 0) {
        pageList.f(idx, 0)
    }
    vm.state.update {
        it.copy(
            selectedChapterId = null
        )
    }
}
