/*
 * Asks the repository to prefetch a chapter in a coroutine the caller does not wait for.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun ReaderViewModel.prefetchChapterCoroutine(chapterId: String) {
    viewModelScope.launch {
        repository.prefetchChapter(chapterId)
    }
}
