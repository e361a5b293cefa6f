// Written for app.admin.ui.ScreenContentLambda types 0, 1 and 9, which restart these with an explicit composer: each draws the values it is
// given and calls its callbacks. Labels that no caller names are guesses.
package app.reader.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.admin.ui.BooklistCard
import app.admin.ui.BooklistDetailState
import app.ui.content.drawWith
import app.reader.SegmentAnchor

/** The books of [state] (the home view model): a spinner while loading, the error with 重试 ([onRetry]), else one row per book. */
fun showBooklistScreen(onCard: (BooklistCard) -> Unit, onRetry: () -> Unit, state: BooklistDetailState, composer: Composer, changed: Int) =
    drawWith(composer) {
        val ui = state.uiStateFlow.collectAsState().value
        Column(Modifier.fillMaxWidth()) {
            when {
                ui.isLoading && ui.books.isEmpty() -> CircularProgressIndicator()
                ui.error != null && ui.books.isEmpty() -> {
                    Text(ui.error, color = MaterialTheme.colorScheme.error)
                    TextButton(onClick = onRetry) { Text("重试") }
                }
                else -> ui.books.forEach { book ->
                    Column(Modifier.fillMaxWidth().clickable { onCard(book) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Text(book.title.orEmpty(), style = MaterialTheme.typography.titleSmall)
                        Text(book.resolveAuthorName(), style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }

/** A chapter's title with the actions to its neighbours (guess: 上一章 / 下一章). */
fun showChapterPage(title: String, onPrevious: () -> Unit, onNext: () -> Unit, composer: Composer, changed: Int) = drawWith(composer) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Row {
            TextButton(onClick = onPrevious) { Text("上一章") }
            TextButton(onClick = onNext) { Text("下一章") }
        }
    }
}

/** The quoted paragraph of [anchor], a field whose text [onSend] gets on 发送, and 关闭 ([onClose]). */
fun showParagraphComments(anchor: SegmentAnchor, onClose: () -> Unit, onSend: (Any?) -> Unit, composer: Composer, changed: Int) =
    drawWith(composer) {
        val input = remember { mutableStateOf("") }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text("“${anchor.quotedText}”", style = MaterialTheme.typography.bodySmall)
            OutlinedTextField(input.value, { input.value = it }, Modifier.fillMaxWidth())
            Row {
                TextButton(onClick = { onSend(input.value); input.value = "" }) { Text("发送") }
                TextButton(onClick = onClose) { Text("关闭") }
            }
        }
    }
