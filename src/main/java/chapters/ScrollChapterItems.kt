// Own piece chapters.ScrollChapterItems (ReaderPageContent2's continuous-scroll LazyColumn content): each loaded chapter drawn by ChapterHeader (its marks, and the sentence read aloud in the open chapter), then the list footer (ReaderChapterNavContent case 0).
package chapters

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.reader.ChapterHeader
import app.reader.ReaderChapterNavContent
import app.reader.ReaderColors
import app.reader.ReaderUiState
import app.reader.SentenceSpan
import app.reader.toAnchor
import app.selection.TextSelection
import highlights.Highlight

/**
 * Builds the continuous-scroll list content. It holds the reader's states and reads them each time
 * the content is built, so the list follows their latest values.
 */
class ScrollChapterItems(
    private val uiState: MutableState<ReaderUiState>,
    private val searchMatches: MutableState<List<SentenceSpan>>,
    private val currentMatchIndex: MutableState<Int>,
    private val colors: ReaderColors,
    private val highlights: SnapshotStateList<Highlight>,
    private val showSearchHighlight: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val state = uiState.value
        // Chapter ids are the item keys, so each chapter keeps its place and item state as
        // chapters load. Two chapters with the same id would give a duplicate key, which
        // LazyColumn rejects.
        scope.items(state.chapters, key = { it.id }) { chapter ->
            val spoken = searchMatches.value.getOrNull(currentMatchIndex.value)
                ?.takeIf { showSearchHighlight.value && chapter.id == state.chapterId }
            // A match is marked only in the open chapter while the search highlight is on; an
            // index past the match list gives none. The selection ends one before the span's end:
            // start 10 and end 15 become TextSelection(10, 14).
            ChapterHeader(
                chapter, colors, state.settings, spoken != null, spoken?.let { TextSelection(it.start, it.end - 1) },
                highlights.filter { it.chapterId == chapter.id }.map { it.toAnchor() },
            )
        }
        // A single footer item follows all chapters.
        scope.item { ReaderChapterNavContent(uiState, colors).invoke(this) }
    }
}
