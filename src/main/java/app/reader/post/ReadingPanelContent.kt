/*
 * Renders one of three Compose slots picked by caseIndex, each reading a different type out of
 * state: the top-bar buttons, the reading stats page, or the reader's title and footer bar. The
 * scope argument matters only for the stats page, where it must be PaddingValues. onNavigate
 * serves as the first top-bar button's action, the login button's action or the layout's navigate
 * callback, depending on the case.
 */
package app.reader.post

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.reader.achievement.StatsListContent
import app.reader.components.ReaderContentLayout
import app.reader.EditorUiState
import app.profile.ReadingStatsUiState
import theme.AppColors

// caseIndex selects which composable slot this instance renders:
// 0 = top bar actions, 1 = reading stats page, otherwise = editor overlay bar.
class ReadingPanelContent(
    private val onNavigate: () -> Unit,
    private val state: MutableState<*>,
    private val caseIndex: Int,
) : @Composable (Any) -> Unit {

    /**
     * Stats-page shortcut: it fixes caseIndex to 1 and takes state first.
     */
    constructor(state: MutableState<*>, onNavigate: () -> Unit) : this(onNavigate, state, 1)

    @Composable
    override fun invoke(scope: Any) {
        when (caseIndex) {
            0 -> {
                // onNavigate is passed directly, while the second button's StateAction is created
                // once through remember.
                IconButton(onClick = onNavigate, content = CommunityComposables.primaryActionIcon)
                IconButton(
                    onClick = remember { StateAction(3, state) },
                    content = CommunityComposables.secondaryActionIcon,
                )
            }
            1 -> {
                val padding = scope as PaddingValues
                val ui = state.value as ReadingStatsUiState
                val stats = ui.stats
                // Loading with no stats shows a spinner, and no stats otherwise shows the error or
                // a login prompt; any stats show the list, so a reload in progress keeps the
                // earlier stats visible.
                when {
                    ui.isLoading && stats == null -> Box(
                        modifier = Modifier.fillMaxSize().padding(padding),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(color = Color(AppColors.Primary.toULong()))
                    }
                    stats == null -> Box(
                        modifier = Modifier.fillMaxSize().padding(padding),
                        contentAlignment = Alignment.Center,
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // A non-null error replaces the default login prompt.
                            Text(ui.error ?: "请登录后查看阅读成就", color = Color(AppColors.TextSecondary.toULong()))
                            Spacer(modifier = Modifier.height(12.dp))
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(14.dp))
                                    .background(AppColors.primaryBrush())
                                    .clickable(onClick = remember(onNavigate) { InvokeActionHolder.create(onNavigate) })
                                    .padding(horizontal = 24.dp, vertical = 10.dp)
                            ) {
                                Text("去登录", color = Color.White, style = MaterialTheme.typography.labelLarge)
                            }
                        }
                    }
                    else -> LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(padding),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        content = remember(stats) { StatsListContent(11, stats) },
                    )
                }
            }
            else -> {
                // Any caseIndex other than 0 and 1 reads an EditorUiState.
                val ui = state.value as EditorUiState
                ReaderContentLayout(
                    title = ui.chapterTitle,
                    footerText = if (ui.catalog.isNotEmpty()) "${ui.currentChapterIndex() + 1}/${ui.catalog.size}" else "",
                    onNavigate = onNavigate,
                    modifier = null
                )
            }
        }
    }
}

/**
 * File-private factory, used only by the login button, that wraps onNavigate in an InvokeAction.
 */
private object InvokeActionHolder {
    fun create(action: () -> Unit): () -> Unit = app.reader.ui.InvokeAction(action, 12)
}
