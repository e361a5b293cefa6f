// Own piece app.reader.controls.ReaderContentLayout (AnimatedChapterContent's reader menu, called with 14 positional arguments): a top bar (目录, 书签, 设置) and a bottom bar (上一章, 章评, 评论, 下一章) drawn from the values and callbacks given; a tap between the bars closes the sheets. Layout and labels a guess, as ReaderControls' bars.
package app.reader.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Draws the reader menu as a full-screen tappable box holding a top and a bottom surface. Each
 * button only forwards to a callback, and labels and enabled states come straight from the Boolean
 * arguments. Callbacks typed as returning Any? are wrapped in lambdas so their results are
 * dropped, while Unit callbacks are passed directly.
 */
@Composable
fun ReaderContentLayout(
    hasPrevious: Boolean,
    hasNext: Boolean,
    onOpenCatalog: () -> Any?,
    onPreviousChapter: () -> Any?,
    onNextChapter: () -> Any?,
    onToggleBookmark: () -> Any?,
    onToggleSettings: () -> Unit,
    settingsShown: Boolean,
    onOpenChapterComments: () -> Unit,
    onDismissSheets: () -> Unit,
    commentInputShown: Boolean,
    showCommentButton: Boolean,
    onCommentClick: () -> Unit,
    extraContent: (@Composable () -> Unit)?,
) {
    // A tap on the box outside the buttons calls onDismissSheets.
    Box(Modifier.fillMaxSize().clickable { onDismissSheets() }) {
        Surface(Modifier.fillMaxWidth().align(Alignment.TopCenter), tonalElevation = 4.dp) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = { onOpenCatalog() }) { Text("目录") }
                TextButton(onClick = { onToggleBookmark() }) { Text("书签") }
                // The label reads 关闭设置 while settingsShown is true, but the same callback runs in
                // both states.
                TextButton(onClick = onToggleSettings) { Text(if (settingsShown) "关闭设置" else "设置") }
            }
        }
        Surface(Modifier.fillMaxWidth().align(Alignment.BottomCenter), tonalElevation = 4.dp) {
            Column {
                // Optional content sits above the chapter buttons; null draws nothing.
                extraContent?.invoke()
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    // With hasPrevious false the button stays visible but disabled, so
                    // onPreviousChapter cannot be called from it.
                    TextButton(onClick = { onPreviousChapter() }, enabled = hasPrevious) { Text("上一章") }
                    TextButton(onClick = onOpenChapterComments) { Text("章评") }
                    // With showCommentButton false this button is left out and SpaceBetween
                    // spreads the other three; it reads 收起 while the input is shown.
                    if (showCommentButton) TextButton(onClick = onCommentClick) { Text(if (commentInputShown) "收起" else "评论") }
                    TextButton(onClick = { onNextChapter() }, enabled = hasNext) { Text("下一章") }
                }
            }
        }
    }
}
