/*
 * Shows the community feed under a top bar, plus three overlays that the screen's own MutableState
 * flags switch on: the publish sheet (publishing), a post's detail dialog (opened) and its edit
 * dialog (editing). SquareViewModel's state flow feeds both the screen and a separate uiState copy
 * that PostListScreen reads. A derived near-end flag drives paging. The detail dialog loads the
 * post through one remembered loader, which it reuses after a reply or comment change. It shows
 * edit and delete for the viewer's own post and report for others, and it refreshes the feed when
 * it closes. ConfirmDelete is the shared confirmation dialog that both this file and the list's
 * cards use.
 */
package app.reader.post

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.Dialog
import app.reader.ui2.ActionCallbackLambda
import app.reader.ui2.LaunchTask
import com.telvanix.reader.data.api.PostDetail
import app.reader.ui2.TitleBarLambda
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
    // viewModelScope belongs to the view model rather than to this composition, so jobs handed
    // down (likes, publish, report) are not cancelled when the screen recomposes or leaves
    // composition.
    val scope = viewModel.viewModelScope
    val state by viewModel.state.collectAsState()
    // A plain copy of the state for PostListScreen, kept current by the collect in the effect
    // below; it starts from the current value so the first frame is not empty.
    val uiState = remember { mutableStateOf(viewModel.state.value) }
    val publishing = remember { mutableStateOf(false) }
    val opened = remember { mutableStateOf<String?>(null) }
    val currentUserId = remember { mutableStateOf<String?>(null) }
    val listState = rememberLazyListState()
    val followState = remember { mutableStateOf(mapOf<String, Boolean>()) }
    // Keyed on the view model, so this runs once per view model instance, in order: user id, then
    // the title coroutine, then the collect. The collect must stay last, because collecting a
    // StateFlow never completes.
    LaunchedEffect(viewModel) {
        // The user name is read only when a token exists, so a stored name without a token still
        // leaves currentUserId null.
        currentUserId.value = AppSettingsRepository(context.applicationContext).getToken()?.let {
            AppSettingsRepository(context.applicationContext).getUserName()
        }
        TitleUpdateCoroutine(viewModel, currentUserId, null).erased<suspend CoroutineScope.() -> Unit>().invoke(this)
        viewModel.state.collect { uiState.value = it }
    }
    // derivedStateOf re-evaluates only on list-state reads and notifies only when the Boolean
    // flips, so scrolling does not restart the paging effect on every frame.
    val nearEnd = remember { derivedStateOf { SelectionCheckAction(listState, 0)() as Boolean } }
    // Restarts when the flag flips or when page or totalPages change, so after a page arrives
    // while the list is still near its end, the next page is requested again.
    LaunchedEffect(nearEnd.value, state.page, state.totalPages) {
        ScrollCoroutine(viewModel, nearEnd, null).erased<suspend CoroutineScope.() -> Unit>().invoke(this)
    }
    // Recomputed on every state emission; a null accountId means signed out.
    val loggedIn = state.accountId != null
    val onLogin = { navController.navigate("account") }
    // The top bar is the first commit's TitleBarLambda kind 2 (书友圈 with 阅读成就 and 发帖, which sets [publishing]).
    Scaffold(topBar = TitleBarLambda({ navController.navigate("reading-stats") }, publishing, 2).erased()) { padding ->
        PostListScreen(viewModel, uiState, loggedIn, onLogin, listState, { opened.value = it.id }, currentUserId, true,
            { PostLikeAction(loggedIn, context, onLogin, viewModel, it)() }, context, scope, opened, followState).Content(padding)
    }
    // The sheet's text, links and submitting state are remembered inside this branch, so they are
    // dropped when the sheet closes and a reopened sheet starts empty.
    if (publishing.value) {
        val text = remember { mutableStateOf("") }
        val links = remember { mutableStateOf("") }
        val submitting = remember { mutableStateOf(false) }
        // Three exits: published closes the sheet and refreshes the feed, cancel only closes it,
        // and sign-in closes it before navigating to the account route.
        val sheet = PublishPostSheet(loggedIn, scope, { publishing.value = false; viewModel.refresh() }, context, { publishing.value = false },
            { publishing.value = false; onLogin() }, text, links, submitting)
        // skipPartiallyExpanded makes the sheet open fully rather than stopping at half height.
        ModalBottomSheet(onDismissRequest = { publishing.value = false }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            with(sheet) { invoke() }
        }
    }
    val editing = remember { mutableStateOf<String?>(null) }
    // The edit callback clears opened and sets editing in one step, so the detail dialog leaves
    // composition in the same frame that the editor enters.
    opened.value?.let { id ->
        PostDetailDialog(id, loggedIn, viewModel, opened, { opened.value = null; editing.value = id }) {
            // Cleared before navigating, so the dialog is not showing again when the user comes
            // back.
            opened.value = null
            navController.navigate(it)
        }
    }
    editing.value?.let { id ->
        // Saved: SaveNoteAction mode 0 closes the editor, loads the feed again and shows 已保存.
        EditPostDialog(id, scope, { editing.value = null }, SaveNoteAction(viewModel, context, editing, 0))
    }
}

/** 编辑动态: my post's text and image links, loaded by LoadPostDetailTask, saved by SubmitReplyTask. */
@Composable
private fun EditPostDialog(postId: String, scope: CoroutineScope, onClose: () -> Unit, onSaved: () -> Any?) {
    val context = LocalContext.current
    val text = remember { mutableStateOf("") }
    val links = remember { mutableStateOf("") }
    // While false, the dialog shows 加载中… instead of the fields, and 保存 stays disabled.
    val loaded = remember { mutableStateOf(false) }
    val submitting = remember { mutableStateOf(false) }
    // In [scope] (the main thread), where its failure toast can show: the effect's own dispatcher may resume it on the network thread.
    LaunchedEffect(postId) { scope.launch { LoadPostDetailTask(postId, text, links, loaded, context, onClose).run() } }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("编辑动态") },
        text = {
            if (!loaded.value) Text("加载中…") else Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The test tags let UI tests find the two fields.
                OutlinedTextField(text.value, { text.value = it }, Modifier.testTag("post-edit-text"), label = DynamicComposeSingletons.bodyEditLambda.erased(), placeholder = DynamicComposeSingletons.shareEditLambda.erased())
                OutlinedTextField(links.value, { links.value = it }, Modifier.testTag("post-edit-links"), label = DynamicComposeSingletons.imageLinkEditLambda.erased(),
                    placeholder = DynamicComposeSingletons.imageLinkHintEditLambda.erased())
            }
        },
        confirmButton = {
            TextButton(onClick = { saveEdit(scope, postId, links, submitting, text, { onSaved() }, context) }, enabled = loaded.value && !submitting.value) { Text("保存") }
        },
        dismissButton = { TextButton(onClick = onClose) { Text("关闭") } },
    )
}

/**
 * The post's detail, in the container the first commit lacks: PostDetailListBuilder's list (author, booklist row, text, images, the
 * like row ComposeSectionLambda 1, 评论区 and the comments), loaded by ActionCallbackLambda kind 2; signed in, the reply box (its send is
 * LaunchTask kind 2); my post's 编辑动态 / 删除动态 (confirmed, then ActionCallbackLambda kind 1), another's 举报; 关闭.
 */
@Composable
private fun PostDetailDialog(postId: String, loggedIn: Boolean, viewModel: SquareViewModel, opened: MutableState<String?>, onEdit: () -> Unit, onOpen: (String) -> Unit) {
    val context = LocalContext.current
    // Its jobs toast where they resume: the view model's main-thread scope.
    val scope = viewModel.viewModelScope
    // Null until the first successful load; on a failed load it stays null and the dialog keeps
    // showing 加载中….
    val detail = remember { mutableStateOf<PostDetail?>(null) }
    val loading = remember { mutableStateOf(false) }
    val reply = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val deleting = remember { mutableStateOf(false) }
    // The user name when a token exists, else null. While null, the owner check below fails, so 举报
    // is shown.
    var me by remember { mutableStateOf<String?>(null) }
    // remember(postId) keeps one loader per post. The same loader serves the first load, the
    // list's reload after a comment change and the refresh after a sent reply.
    val load = remember(postId) { ActionCallbackLambda(scope, loading, postId, detail, 2) }
    LaunchedEffect(postId) {
        me = AppSettingsRepository(context.applicationContext).let { s -> s.getToken()?.let { s.getUserName() } }
        load()
    }
    // Every close refreshes the feed, so likes, comments or edits made in the dialog appear in the
    // list.
    val onClose = { opened.value = null; viewModel.refresh() }
    Dialog(onDismissRequest = onClose) {
        Surface(shape = MaterialTheme.shapes.large) {
            val d = detail.value
            if (d == null) Text("加载中…", Modifier.padding(24.dp)) else Column(Modifier.padding(vertical = 12.dp)) {
                // weight(1f, fill = false) lets a short list shrink to its content while a long
                // one only takes the space that is left, keeping the reply row and buttons
                // visible.
                LazyColumn(Modifier.weight(1f, fill = false),
                    content = PostDetailListBuilder(d, { onOpen("user/$it") }, { onOpen("booklist/$it") }, scope, viewModel, context, detail.erased(), loggedIn, { load() }))
                if (loggedIn) Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(reply.value, { reply.value = it }, Modifier.weight(1f).testTag("post-reply"), placeholder = DynamicComposeSingletons.commentHintLambda.erased())
                    // Enabled only for a non-blank reply with no send in flight, so a double tap
                    // cannot send the same reply twice.
                    TextButton(onClick = { LaunchTask(scope, sending, d, reply, { load() }, context).invoke() }, enabled = reply.value.isNotBlank() && !sending.value) { Text("发送") }
                }
                Row(Modifier.padding(horizontal = 16.dp)) {
                    // The owner gets edit and delete, everyone else gets report.
                    if (d.author.id == me) {
                        TextButton(onClick = onEdit, Modifier.testTag("post-detail-edit"), content = label(DynamicComposeSingletons.editDynamicLambda))
                        TextButton(onClick = { deleting.value = true }, Modifier.testTag("post-detail-delete"), content = label(DynamicComposeSingletons.deleteDynamicMenuLambda))
                    } else {
                        // Launched in viewModelScope, so the report is not tied to the dialog
                        // staying open.
                        TextButton(onClick = { scope.launch { viewModel.reportPost(context, d.id) } }, content = label(DynamicComposeSingletons.reportLambda))
                    }
                    TextButton(onClick = onClose, content = label(DynamicComposeSingletons.closeMenuLambda))
                }
            }
        }
    }
    // Drawn beside the Dialog rather than inside it, so it stacks as its own window over the
    // detail.
    if (deleting.value) ConfirmDelete(DynamicComposeSingletons.deleteDynamicLambda, DynamicComposeSingletons.confirmDeleteDynamicLambda, DynamicComposeSingletons.optionLambdaC,
        { deleting.value = false }) {
        // deleting is cleared before the delete call, so the confirmation closes whatever the call
        // does next.
        TextButton(onClick = { deleting.value = false; ActionCallbackLambda(viewModel, postId, context, opened)() }, Modifier.testTag("post-confirm-delete"),
            content = DynamicComposeSingletons.optionLambdaB.erased())
    }
}

/** A delete's confirmation: [title] and [text] over [confirmButton] (which closes it and deletes) and [cancel], which only closes it. */
@Composable
internal fun ConfirmDelete(title: Any, text: Any, cancel: Any, onDismiss: () -> Unit, confirmButton: @Composable () -> Unit) {
    // Both an outside dismiss and the cancel button run onDismiss. confirmButton gets no dismissal
    // of its own, so each caller's button closes the dialog itself.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title.erased(),
        text = text.erased(),
        confirmButton = confirmButton,
        dismissButton = { TextButton(onClick = onDismiss, content = cancel.erased()) },
    )
}

/** A (composer, flags) label lambda of DynamicComposeSingletons as a button's content. */
private fun label(label: Any): @Composable RowScope.() -> Unit = { label.erased<@Composable () -> Unit>()() }
