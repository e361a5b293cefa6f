// Own piece chapters.ScrollChapterItems (ReaderPageContent2's continuous-scroll LazyColumn content): each loaded chapter as its title and its text with the chapter's highlights and the current search match, then the list footer (ReaderChapterNavContent case 0). Layout a guess, as the one-chapter column of ReaderPageContent2.
package chapters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reader.HighlightedText
import app.reader.ReaderChapterNavContent
import app.reader.ReaderColors
import app.reader.ReaderUiState
import app.reader.SearchMatch
import app.reader.end
import app.reader.start
import highlights.Highlight

class ScrollChapterItems(
    private val uiState: MutableState<ReaderUiState>,
    private val searchMatches: MutableState<List<SearchMatch>>,
    private val currentMatchIndex: MutableState<Int>,
    private val colors: ReaderColors,
    private val highlights: SnapshotStateList<Highlight>,
    private val showSearchHighlight: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val state = uiState.value
        scope.items(state.chapters, key = { it.id }) { chapter ->
            Column(Modifier.fillMaxWidth()) {
                Spacer(Modifier.height(14.dp))
                Text(chapter.title, color = colors.textColor, style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(16.dp))
                val match = searchMatches.value.getOrNull(currentMatchIndex.value)
                    ?.takeIf { showSearchHighlight.value && it.chapterId == chapter.id }
                HighlightedText(
                    chapter.content, highlights.filter { it.chapterId == chapter.id }, match?.let { it.start until it.end },
                    colors, state.settings.fontSize, state.settings.lineSpacing, Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(28.dp))
            }
        }
        scope.item { ReaderChapterNavContent(uiState, colors).invoke(this) }
    }
}
