/*
 * Renders one of thirteen small Compose pieces, and every piece reads or writes the same
 * MutableState. Ids 0 and 1 write to it from click handlers, while the other branches only read
 * it, so its type must match the branch: String for 1, 3 and 4, Boolean for 5 and for 9 upward,
 * and a screen UI state class for 2, 6, 7 and 8. The state is read during composition, so a new
 * value recomposes the slot with the matching label, colour or spinner.
 */
package app.reader.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.admin.ui.BookLibraryUiState
import app.reader.detail.CharacterUiState
import app.reader.detail.DetailUiState
import app.accessibility.*
import theme.AppColors

// Slot contents (top bar actions, list items, button labels) picked by id and backed by one captured state.
internal class ComposableSlotLambda(
    private val id: Int,
    private val capture: MutableState<Any?>
) {

    /**
     * The scope parameter is never read; only id and capture decide what is drawn. The opt-in
     * covers the Material3 APIs used here that are marked experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: Any?) {
        // id is fixed when the instance is built, so an instance takes the same branch on every
        // recomposition.
        when (id) {
            0 -> {
                // remember keeps one click lambda across recompositions. That cached lambda stays
                // correct because capture never changes for this instance.
                IconButton(
                    onClick = remember { { capture.value = true } },
                    content = AppTopBarActionIcon
                )
            }
            1 -> {
                // The row spans the full width with 8 dp gaps, so the four status chips sit on one
                // line.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // One chip is selected when the state holds "all", "reading", "finished" or
                    // "plan", and any other string selects none. A click writes that chip's key:
                    // tapping the second chip sets "reading", and all four chips recompose with
                    // only that one selected.
                    FilterChip(
                        selected = (capture.value as String) == "all",
                        onClick = remember { { capture.value = "all" } },
                        label = { Text(text = "全部") }
                    )
                    FilterChip(
                        selected = (capture.value as String) == "reading",
                        onClick = remember { { capture.value = "reading" } },
                        label = { Text(text = "在读") }
                    )
                    FilterChip(
                        selected = (capture.value as String) == "finished",
                        onClick = remember { { capture.value = "finished" } },
                        label = { Text(text = "看过") }
                    )
                    FilterChip(
                        selected = (capture.value as String) == "plan",
                        onClick = remember { { capture.value = "plan" } },
                        label = { Text(text = "想看") }
                    )
                }
            }
            2 -> {
                // A blank query (empty or whitespace only) means nothing is on the shelves yet. A
                // non-blank query with no results gets a message suggesting another keyword or
                // section instead.
                TitleSubtitle(
                    title = if ((capture.value as BookLibraryUiState).query.isBlank()) {
                        "书库还没有上架书哦"
                    } else {
                        "没有找到相关书籍"
                    },
                    subtitle = if ((capture.value as BookLibraryUiState).query.isBlank()) {
                        "快去探索精彩的新书吧～"
                    } else {
                        "换个关键词或分区试试"
                    }
                )
            }
            3 -> {
                // Ids 3 and 4 form a pair of role labels. The label whose key ("main" or
                // "supporting") matches the state turns white, and the other one uses the
                // secondary text colour.
                Text(
                    text = "主角",
                    color = if ((capture.value as String) == "main") {
                        Color.White
                    } else {
                        // TextSecondary is converted to ULong because the Color constructor takes
                        // a packed ULong value.
                        Color(AppColors.TextSecondary.toULong())
                    }
                )
            }
            4 -> {
                Text(
                    text = "配角",
                    color = if ((capture.value as String) == "supporting") {
                        Color.White
                    } else {
                        Color(AppColors.TextSecondary.toULong())
                    }
                )
            }
            5 -> {
                // maxLines = 1 keeps the label on one line. True means the book is already on the
                // shelf, so the button offers to remove it.
                Text(
                    text = if (capture.value as Boolean) "移出书架" else "加入书架",
                    maxLines = 1
                )
            }
            6 -> {
                // The divider separates the comment heading from the content above it. The count
                // comes from commentTotal, so 12 shows as "评论（12）".
                HorizontalDivider()
                TitleText(text = "评论（${(capture.value as DetailUiState).commentTotal}）")
            }
            7 -> {
                // While isLoading is true, an 18 dp spinner replaces the label. It is drawn in
                // onPrimary so it shows against the button's primary fill.
                if ((capture.value as CharacterUiState).isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(text = "贴上")
                }
            }
            8 -> {
                HorizontalDivider()
                // Same layout as id 6, but the count is read from CharacterUiState instead of
                // DetailUiState.
                TitleText(text = "讨论（${(capture.value as CharacterUiState).commentTotal}）")
            }
            9 -> {
                // True marks a post in progress. Ids 10, 11 and the fallback use the same
                // true/false label pattern.
                Text(text = if (capture.value as Boolean) "发布中…" else "发布到书友圈")
            }
            10 -> {
                Text(text = if (capture.value as Boolean) "已保存 ✓" else "保存服务器地址")
            }
            11 -> {
                Text(text = if (capture.value as Boolean) "正在打开管理台…" else "管理后台")
            }
            else -> {
                // Every id other than 0 to 11 lands here, so the state must hold a Boolean for any
                // such id.
                Text(text = if (capture.value as Boolean) "同步中…" else "立即同步")
            }
        }
    }
}
