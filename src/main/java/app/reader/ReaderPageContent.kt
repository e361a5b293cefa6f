/*
 * Lays out one pager page of the reader. The page shows a one-line chapter title, then the page
 * body drawn by TextLabelComposable for the given page index, then a footer row with a chapter
 * counter and a page counter. Gestures are attached through pointerInput, which builds a
 * GestureJob from the constructor's pager, fling, scroll, spacing and state values. The page index
 * passed to invoke feeds both the body and the page counter, and the size of chaptersState is the
 * counter's denominator.
 */
package app.reader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Suppress("unused")
class ReaderPageContent(
    private val pagePadding: Float,
    private val chapterState: MutableState<ReaderUiState>,
    private val viewModel: ReaderViewModel,
    private val pageSpacing: Float,
    private val pagerState: w.d_2,
    private val onPageChange: R2.e_2,
    private val swipeEnabled: Boolean,
    private val flingBehavior: t.y_2,
    private val textSpacing: Float,
    private val scrollConfig: n.E0_2,
    private val pagesState: MutableState<Boolean>,
    private val chaptersState: MutableState<List<String>>,
    private val colors: ReaderColors
) {
    @Composable
    internal operator fun invoke(pagerScope: PagerScope, page: Int) {
        // pointerInput is keyed on canNavigate, so the gesture handling restarts whenever that
        // flag flips. The lambda it receives is remembered and rebuilt only when one of the listed
        // keys changes. pagesState and chaptersState are passed to GestureJob as state holders,
        // not as snapshots of their values.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = pagePadding.dp)
                .padding(top = 12.dp, bottom = 10.dp)
                .pointerInput(chapterState.value.canNavigate, remember(chapterState, viewModel, pageSpacing, pagerState, onPageChange, swipeEnabled, flingBehavior, textSpacing, scrollConfig) {
                    { GestureJob(viewModel, pageSpacing, chapterState, pagerState, onPageChange, pagesState, swipeEnabled, scrollConfig, flingBehavior, textSpacing, chaptersState) }
                }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is limited to one ellipsized line, so a long chapter name keeps the header
            // at a fixed height.
            Text(
                text = chapterState.value.chapterTitle,
                color = colors.textColor.copy(alpha = 0.55f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(8.dp))
            E.i0_2.c(null) {
                TextLabelComposable(chaptersState, page, colors, chapterState).invoke(androidx.compose.runtime.currentComposer, 0) // Java constructor: positional; drawn with this composer
            }
            Spacer(Modifier.height(6.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The chapter counter is one-based: currentChapterIndex() of 4 in a 12-entry
                // catalog reads 第 5/12 章.
                Text(
                    text = "第 ${chapterState.value.currentChapterIndex() + 1}/${chapterState.value.catalog.size} 章",
                    color = colors.textColor.copy(alpha = 0.45f),
                    style = MaterialTheme.typography.labelSmall
                )
                // The page counter is also one-based: page 0 with three entries in chaptersState
                // reads 1/3.
                Text(
                    text = "${page + 1}/${chaptersState.value.size}",
                    color = colors.textColor.copy(alpha = 0.45f),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
