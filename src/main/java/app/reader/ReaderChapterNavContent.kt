/*
 * Draws one of three chapter-navigation pieces, chosen by caseIndex, from the shared reader UI
 * state. Case 0 is a footer shown after the chapter content; the other cases are the labels for
 * the previous-chapter and next-chapter buttons. Every branch reads chapterState.value when it
 * draws, so it shows the current loading state and neighbour chapters.
 */
package app.reader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ReaderChapterNavContent(
    private val colors: ReaderColors,
    private val chapterState: MutableState<ReaderUiState>,
    private val caseIndex: Int
) {
    /**
     * This constructor fixes caseIndex at 0, so instances built through it always draw the footer.
     */
    constructor(chapterState: MutableState<ReaderUiState>, colors: ReaderColors) : this(colors, chapterState, 0)

    // scope is the list item scope for case 0 and the TextButton row scope otherwise
    @Composable
    operator fun invoke(scope: Any) {
        // Only 0 and 1 are matched exactly; any other value, including a negative one, draws the
        // next-chapter label.
        when (caseIndex) {
            0 -> {
                val s = chapterState.value
                when {
                    // Loading is checked first, so the spinner shows even when there is no next
                    // chapter.
                    s.loading -> {
                        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(strokeWidth = 2.dp)
                        }
                    }
                    // With no next chapter, the footer shows the end-of-text marker at half alpha;
                    // otherwise it shows a fainter hint to keep scrolling.
                    s.nextChapter() == null -> {
                        Box(Modifier.fillMaxWidth().padding(vertical = 36.dp), contentAlignment = Alignment.Center) {
                            Text("—— 全文完 ——", color = colors.textColor.copy(alpha = 0.5f), style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                    else -> {
                        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                            Text("下滑继续阅读", color = colors.textColor.copy(alpha = 0.4f), style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
            1 -> {
                // The label is always drawn, and it dims to 35% alpha when prevChapter() returns
                // null. The next-chapter branch does the same with nextChapter().
                Text("上一章", color = if (chapterState.value.prevChapter() != null) colors.textColor else colors.textColor.copy(alpha = 0.35f))
            }
            else -> {
                Text("下一章", color = if (chapterState.value.nextChapter() != null) colors.textColor else colors.textColor.copy(alpha = 0.35f))
            }
        }
    }
}
