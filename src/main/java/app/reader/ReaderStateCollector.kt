/*
 * Reacts to reader flow values according to mode. In mode 0 each value is a pair of indexes into
 * the loaded chapters, used only in continuous scrolling. A second index at the end asks for the
 * next chapter. A first index near the start launches a load of the preceding catalog chapter. The
 * first index also picks the current chapter. Every other mode stores the value as the new reader
 * settings.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.settings.ReaderSettings

class ReaderStateCollector(private val viewModel: ChapterViewModel, private val mode: Int): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val vm = viewModel
        when (mode) {
            0 -> {
                val pair = value as Pair<Int, Int>
                val p1 = pair.first.toInt()
                val p2 = pair.second.toInt()
                val state = vm.uiState.value
                val scrollMode = state.isContinuous
                if (scrollMode) {
                    val loaded = state.chapters
                    // Fires once the second index reaches the last loaded chapter, e.g. p2 = 4
                    // with five loaded; with an empty list lastIndex is -1, so any p2 passes this
                    // check.
                    if (p2 >= loaded.lastIndex && state.nextChapter() != null && !state.isNavigating) {
                        vm.loadNextChapter()
                    }
                    // Needs the first index at 0 or 1 and more than one chapter loaded, e.g. p1 =
                    // 1 with three loaded passes, while a single loaded chapter never triggers a
                    // backward load.
                    if (p1 <= 1 && state.prevChapter() != null && !state.isLoadingPrevious && loaded.size > 1) {
                        // Read again instead of reusing the earlier snapshot, so loading flags
                        // changed since the first read are seen.
                        val current = vm.uiState.value
                        if (!current.isLoading && !current.isLoadingPrevious) {
                            val currentLoaded = current.chapters
                            if (currentLoaded.isNotEmpty()) {
                                val firstVisible = currentLoaded.first()
                                val chapters = current.catalog
                                // If the first loaded chapter is missing from the catalog, i is
                                // -1; if it is the catalog's first chapter, i is 0. Both make
                                // getOrNull(i - 1) return null, so nothing loads.
                                val i = chapters.indexOfFirst { it.id == firstVisible.chapterId }
                                val previous = chapters.getOrNull(i - 1)
                                if (previous != null) {
                                    // Only load the preceding chapter when it is not loaded yet
                                    val isAlready = currentLoaded.any { it.chapterId == previous.id }
                                    if (!isAlready) {
                                        // Set before launching so later emits fail the
                                        // isLoadingPrevious checks and do not start a second load
                                        // of the same chapter.
                                        vm.uiState.update { it.copy(isLoadingPrevious = true) }
                                        vm.viewModelScope.launch {
                                            vm.chapterBlockLoadCoroutine(previous)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // An out-of-range first index gives null and leaves the current chapter
                    // unchanged; the comparison uses the snapshot's chapterId.
                    val chapter = loaded.getOrNull(p1)
                    if (chapter != null) {
                        val chapterId = chapter.chapterId
                        if (chapterId != state.chapterId) vm.setCurrentChapter(chapterId)
                    }
                }
            }
            else -> {
                // Replaces only the settings field and keeps the rest of the state.
                val settings = value as ReaderSettings
                vm.uiState.update { it.copy(settings = settings) }
            }
        }
    }
}
