package app.reader

import app.ui.content.erased
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.Scaffold
import app.admin.ui2.MenuScreenContent
import app.ui.content.ReaderActionCallback


/** Runs one of the app's Java coroutine bodies (a SuspendLambda) inside an effect's scope. */
private suspend fun CoroutineScope.runBody(body: Any) = body.erased<suspend CoroutineScope.() -> Unit>().invoke(this)

/**
 * All paragraph comments of a book (route segment-comments/{bookSlug}): top bar MenuScreenContent 10, the list
 * ReaderActionCallback 8 (a row per comment with its chapter's name, the 加载更多 footer), and a paragraph's thread.
 */
@Composable
fun SegmentCommentsScreen(navController: NavController, bookSlug: String, viewModel: ReaderCommentViewModel = viewModel()) {
    val context = LocalContext.current
    val stateHolder = viewModel.commentStates.collectAsState()
    val state = stateHolder.value
    val thread = viewModel.selectedParagraphFlow.collectAsState().value
    LaunchedEffect(bookSlug) { runBody(LoadErrorLambda(bookSlug, viewModel, null)) }
    LaunchedEffect(state.toast) { runBody(ShowMessageLambda(stateHolder.erased(), context, viewModel, null)) }
    Scaffold(topBar = MenuScreenContent({ navController.popBackStack() }, 10).erased()) { padding ->
        when {
            state.error != null -> Column(Modifier.padding(padding).padding(24.dp)) {
                Text(state.error, color = MaterialTheme.colorScheme.error)
                TextButton(onClick = RefreshAction(viewModel, 0).erased()) { Text("重试") }
            }
            state.isLoading && state.comments.isEmpty() ->
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            state.comments.isEmpty() -> Text("还没有段评", modifier = Modifier.padding(padding).padding(24.dp))
            else -> LazyColumn(
                Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp).testTag("segment-list"),
                content = ReaderActionCallback(stateHolder, 8, viewModel).erased(),
            )
        }
    }
    if (thread != null) SegmentThreadDialog(viewModel, thread)
}

/** One paragraph's thread: the quote, its comments and an input that posts to the paragraph. */
@Composable
private fun SegmentThreadDialog(viewModel: ReaderCommentViewModel, thread: SegmentThreadState) {
    val draft = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { viewModel.selectedParagraph.value = null },
        title = { Text("段评") },
        text = {
            Column {
                thread.quote?.let { Text("「$it」", color = MaterialTheme.colorScheme.onSurfaceVariant) }
                if (thread.isLoading) CircularProgressIndicator()
                for (c in thread.comments) {
                    Text("${c.authorName}：${c.content}", modifier = Modifier.padding(vertical = 4.dp))
                }
                OutlinedTextField(
                    value = draft.value,
                    onValueChange = { draft.value = it },
                    placeholder = { Text("发表段评") },
                    modifier = Modifier.testTag("segment-input"),
                )
            }
        },
        confirmButton = {
            TextButton(onClick = {
                ReaderActionCallback(viewModel, 7, thread)(draft.value)
                draft.value = ""
            }) { Text("发送") }
        },
        dismissButton = { TextButton(onClick = { viewModel.selectedParagraph.value = null }) { Text("关闭") } },
    )
}

/** The list's footer while more comments remain: 加载更多 (RefreshAction kind 1), or a spinner while a page loads. */
@Composable
fun LoadMoreFooter(viewModel: ReaderCommentViewModel, state: androidx.compose.runtime.State<*>) {
    Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        if ((state.value as SegmentCommentListUiState).isLoading) CircularProgressIndicator()
        else TextButton(onClick = RefreshAction(viewModel, 1).erased(), content = CommentFooterLambdas.FOOTER_LAMBDA_2.erased())
    }
}
