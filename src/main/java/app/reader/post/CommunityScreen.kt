package app.reader.post

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.post.PostRepository
import app.reader.ui2.TitleBarLambda
import functions.Action
import app.ui.content.erased
import app.settings.AppSettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Route `community` (书友圈): the top bar (阅读成就, 发帖) over PostListScreen (feed and topic chips,
 * keyword search, pull to refresh, the post cards), paging near the list's end, the post's detail.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommunityScreen(navController: NavController) {
    val viewModel: SquareViewModel = viewModel()
    val context = LocalContext.current
    val scope = viewModel.viewModelScope
    val state by viewModel.state.collectAsState()
    val uiState = remember { mutableStateOf(viewModel.state.value) }
    val publishing = remember { mutableStateOf(false) }
    val opened = remember { mutableStateOf<String?>(null) }
    val currentUserId = remember { mutableStateOf<String?>(null) }
    val listState = rememberLazyListState()
    val followState = remember { mutableStateOf(mapOf<String, Boolean>()) }
    LaunchedEffect(viewModel) {
        currentUserId.value = AppSettingsRepository(context.applicationContext).getToken()?.let {
            AppSettingsRepository(context.applicationContext).getUserName()
        }
        TitleUpdateCoroutine(viewModel, currentUserId, null).erased<suspend CoroutineScope.() -> Unit>().invoke(this)
        viewModel.state.collect { uiState.value = it }
    }
    val nearEnd = remember { derivedStateOf { SelectionCheckAction(listState, 0)() as Boolean } }
    LaunchedEffect(nearEnd.value, state.page, state.totalPages) {
        ScrollCoroutine(viewModel, nearEnd, null).erased<suspend CoroutineScope.() -> Unit>().invoke(this)
    }
    val loggedIn = state.accountId != null
    val onLogin = { navController.navigate("account") }
    // The top bar is the first commit's TitleBarLambda kind 2 (书友圈 with 阅读成就 and 发帖, which sets [publishing]).
    Scaffold(topBar = TitleBarLambda(Action { navController.navigate("reading-stats") }, publishing, 2).erased()) { padding ->
        PostListScreen(viewModel, uiState, loggedIn, onLogin, listState, { opened.value = it.id }, currentUserId, true,
            { PostLikeAction(loggedIn, context, onLogin, viewModel, it)() }, context, scope, opened, followState).Content(padding)
    }
    if (publishing.value) {
        val text = remember { mutableStateOf("") }
        val links = remember { mutableStateOf("") }
        val submitting = remember { mutableStateOf(false) }
        val sheet = PublishPostSheet(loggedIn, scope, { publishing.value = false; viewModel.refresh() }, context, { publishing.value = false },
            { publishing.value = false; onLogin() }, text, links, submitting)
        ModalBottomSheet(onDismissRequest = { publishing.value = false }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            with(sheet) { invoke() }
        }
    }
    val editing = remember { mutableStateOf<String?>(null) }
    opened.value?.let { id ->
        PostDetailDialog(id, loggedIn, { opened.value = null; viewModel.refresh() }, { opened.value = null; editing.value = id }) {
            opened.value = null
            navController.navigate("user/$it")
        }
    }
    editing.value?.let { id ->
        // Saved: as SaveNoteAction mode 0, the editor closes, the feed loads again and 已保存 shows.
        EditPostDialog(id, scope, { editing.value = null }) {
            editing.value = null
            viewModel.ensureLoaded()
            Toast.makeText(context, "已保存", Toast.LENGTH_SHORT).show()
        }
    }
}

/** 编辑动态: my post's text and image links, loaded by LoadPostDetailTask, saved by SubmitReplyTask. */
@Composable
private fun EditPostDialog(postId: String, scope: CoroutineScope, onClose: () -> Unit, onSaved: () -> Unit) {
    val context = LocalContext.current
    val text = remember { mutableStateOf("") }
    val links = remember { mutableStateOf("") }
    val loaded = remember { mutableStateOf(false) }
    val submitting = remember { mutableStateOf(false) }
    // In [scope] (the main thread), where its failure toast can show: the effect's own dispatcher may resume it on the network thread.
    LaunchedEffect(postId) { scope.launch { LoadPostDetailTask(postId, text, links, loaded, context, onClose).run() } }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("编辑动态") },
        text = {
            if (!loaded.value) Text("加载中…") else Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(text.value, { text.value = it }, Modifier.testTag("post-edit-text"), label = DynamicComposeSingletons.bodyEditLambda.erased(), placeholder = DynamicComposeSingletons.shareEditLambda.erased())
                OutlinedTextField(links.value, { links.value = it }, Modifier.testTag("post-edit-links"), label = DynamicComposeSingletons.imageLinkEditLambda.erased(),
                    placeholder = DynamicComposeSingletons.imageLinkHintEditLambda.erased())
            }
        },
        confirmButton = {
            TextButton(onClick = { saveEdit(scope, postId, links, submitting, text, onSaved, context) }, enabled = loaded.value && !submitting.value) { Text("保存") }
        },
        dismissButton = { TextButton(onClick = onClose) { Text("关闭") } },
    )
}

/** A post with its comments (评论区) and, signed in, the reply box. */
@Composable
private fun PostDetailDialog(postId: String, loggedIn: Boolean, onClose: () -> Unit, onEdit: () -> Unit, onUser: (String) -> Unit) {
    val context = LocalContext.current
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    var detail by remember { mutableStateOf<com.telvanix.reader.data.api.PostDetail?>(null) }
    var reply by remember { mutableStateOf("") }
    var reloads by remember { mutableStateOf(0) }
    var me by remember { mutableStateOf<String?>(null) }
    var deleting by remember { mutableStateOf<com.telvanix.reader.data.api.PostCommentItem?>(null) }
    var deletingPost by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { me = AppSettingsRepository(context.applicationContext).let { s -> s.getToken()?.let { s.getUserName() } } }
    LaunchedEffect(postId, reloads) {
        PostRepository.getPost(postId).onSuccess { detail = it }
            .onFailure { Toast.makeText(context, it.message ?: "加载失败", Toast.LENGTH_SHORT).show(); onClose() }
    }
    AlertDialog(
        onDismissRequest = onClose,
        text = {
            val d = detail
            if (d == null) Text("加载中…") else Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(d.author.name, Modifier.clickable(onClick = PostUserClickHandler(onUser, d, 0)), style = MaterialTheme.typography.titleSmall)
                Text(d.content)
                if (d.author.id == me) Row {
                    TextButton(onClick = onEdit, Modifier.testTag("post-detail-edit")) { Text("编辑动态") }
                    TextButton(onClick = { deletingPost = true }, Modifier.testTag("post-detail-delete")) { Text("删除动态") }
                }
                Text("评论区", style = MaterialTheme.typography.titleSmall)
                if (d.comments.isEmpty()) Text("还没有评论，来抢沙发～", color = MaterialTheme.colorScheme.onSurfaceVariant)
                d.comments.forEach { c ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("${c.author?.name.orEmpty()}：${c.content}", Modifier.weight(1f))
                        if (c.author?.id != null && c.author?.id == me) TextButton(onClick = { deleting = c }, Modifier.testTag("comment-delete-${c.id}")) { Text("删除") }
                    }
                }
                if (loggedIn) Row {
                    OutlinedTextField(reply, { reply = it }, Modifier.weight(1f).testTag("post-reply"), placeholder = { Text("说点什么…") })
                    TextButton(onClick = {
                        scope.launch {
                            PostRepository.postComment(postId, reply.trim())
                                .onSuccess { reply = ""; reloads++ }
                                .onFailure { Toast.makeText(context, it.message ?: "发送失败", Toast.LENGTH_SHORT).show() }
                        }
                    }, enabled = reply.isNotBlank()) { Text("发送") }
                }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("关闭") } },
    )
    val shown = detail
    if (deletingPost && shown != null) {
        ConfirmPostDelete({ deletingPost = false }) {
            scope.launch { DeletePostCoroutine(false, shown, onClose, context)(this) }
        }
    }
    deleting?.let { c ->
        ConfirmDelete(DynamicComposeSingletons.deleteCommentLambda, DynamicComposeSingletons.confirmDeleteCommentLambda, "comment-confirm-delete",
            DynamicComposeSingletons.optionLambdaD, DynamicComposeSingletons.optionLambdaE, { deleting = null }) {
            detail?.let { d -> scope.launch { DeleteCommentAction(d, c, { reloads++ }, context)() } }
        }
    }
}

/** 删除动态 with its warning (DynamicComposeSingletons' labels and 删除 / 取消 pair). */
@Composable
internal fun ConfirmPostDelete(onDismiss: () -> Unit, onConfirm: () -> Unit) =
    ConfirmDelete(DynamicComposeSingletons.deleteDynamicLambda, DynamicComposeSingletons.confirmDeleteDynamicLambda, "post-confirm-delete",
        DynamicComposeSingletons.optionLambdaB, DynamicComposeSingletons.optionLambdaC, onDismiss, onConfirm)

/** The confirmation before a delete: [delete] closes it and runs [onConfirm], [cancel] only closes it. */
@Composable
private fun ConfirmDelete(title: Any, text: Any, confirmTag: String, delete: Any, cancel: Any, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title.erased(),
        text = text.erased(),
        confirmButton = { TextButton(onClick = { onDismiss(); onConfirm() }, Modifier.testTag(confirmTag), content = delete.erased()) },
        dismissButton = { TextButton(onClick = onDismiss, content = cancel.erased()) },
    )
}
