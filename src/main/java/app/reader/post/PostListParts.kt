package app.reader.post

import android.content.Context
import app.reader.ui2.DeleteResultToastAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui.content.erased
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.reader.ui2.LaunchTask
import functions.Action1
import androidx.compose.runtime.currentComposer
import app.profile.HotPostRepository
import com.telvanix.reader.data.api.PostItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppColors

// The post list's shape and colours (PostListScreen).
val CornerRadius = 16.dp
val TextColor = Color(AppColors.textPrimary.toULong())
val SurfaceColor = Color(AppColors.surface.toULong())
val PrimaryColor = Color(AppColors.primary.toULong())
val AccentColor = Color(AppColors.accent.toULong())

/** The 关注 feed, signed out: a prompt to sign in. */
@Composable
fun LoginHint(onLogin: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        Text("登录后查看关注的人的动态", color = TextColor)
        Button(onClick = onLogin) { Text("去登录") }
    }
}

@Composable
fun ErrorText(message: String, onRetry: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        Text(message, color = MaterialTheme.colorScheme.error)
        TextButton(onClick = onRetry) { Text("重试") }
    }
}

@Composable
fun EmptyText() {
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.TopCenter) {
        Text("还没有动态", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * A post card: author (with 关注 when not mine), text (tap: the post's detail), like, comments, and the
 * menu action (删除 after its confirmation for my posts, else 举报).
 */
@Composable
fun PostListItem(
    post: PostItem,
    showAuthor: Boolean,
    isSelf: Boolean,
    onOpen: () -> Unit,
    onReply: (PostItem) -> Unit,
    onLike: (PostItem) -> Unit,
    @Suppress("UNUSED_PARAMETER") onFav: () -> Unit,
    onFollow: (Boolean) -> Unit,
    onMenu: (PostItem) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var following by remember(post.author.id) { mutableStateOf(false) }
    val confirming = remember { mutableStateOf(false) }
    Card(Modifier.fillMaxWidth().testTag("post-${post.id}")) {
        Column(Modifier.padding(12.dp)) {
            if (showAuthor) Row(verticalAlignment = Alignment.CenterVertically) {
                Text(post.author.name, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                if (!isSelf) TextButton(onClick = {
                    scope.launch {
                        HotPostRepository.followUser(post.author.id).onSuccess { following = it; onFollow(it) }
                            .also { DeleteResultToastAction(context, 1).invoke(it) }
                    }
                }) { Text(if (following) "已关注" else "关注") }
            }
            Text(post.content, Modifier.clickable(onClick = onOpen), style = MaterialTheme.typography.bodyMedium)
            post.booklist?.let { Text("书单：" + it.title, style = MaterialTheme.typography.bodySmall) }
            if (post.imageUrls.isNotEmpty()) Text("[图片 ${post.imageUrls.size}]", style = MaterialTheme.typography.bodySmall)
            Row {
                TextButton(onClick = { onLike(post) }) { Text((if (post.liked) "已赞 " else "赞 ") + post.likeCount) }
                TextButton(onClick = { onReply(post) }) { Text("评论 ${post.commentCount}") }
                if (isSelf) TextButton(onClick = { confirming.value = true }) { Text("删除") } else TextButton(onClick = { onMenu(post) }) { Text("举报") }
            }
        }
    }
    if (confirming.value) {
        // The confirm button is the first commit's PostDetailSections kind 0 (删除: SaveNoteAction mode 1 closes it, then deletes).
        ConfirmDelete(DynamicComposeSingletons.deleteDynamicLambda, DynamicComposeSingletons.confirmDeleteDynamicLambda, DynamicComposeSingletons.optionLambdaC,
            { confirming.value = false }) {
            Box(Modifier.testTag("post-confirm-delete")) { PostDetailSections(Action1 { onMenu(post) }, post, confirming, 0)(currentComposer, 0) }
        }
    }
}

// The publish sheet's labels (PublishPostSheet): 正文 with its placeholder, 配图链接 with its hint, 关闭,
// drawn by the first commit's DynamicComposeSingletons.
@Composable
fun TitleLabel() = DynamicComposeSingletons.bodyLambda.erased<@Composable () -> Unit>()()

@Composable
fun TitlePlaceholder() = DynamicComposeSingletons.shareReadingLambda.erased<@Composable () -> Unit>()()

@Composable
fun ContentLabel() = DynamicComposeSingletons.imageLinkLambda.erased<@Composable () -> Unit>()()

@Composable
fun ContentPlaceholder() = DynamicComposeSingletons.imageLinkHintLambda.erased<@Composable () -> Unit>()()

@Composable
fun CloseIcon() = DynamicComposeSingletons.closeDialogLambda.erased<@Composable () -> Unit>()()

/** 发布 (PublishPostSheet's missing submitPost): ui2 LaunchTask kind 3, which keeps at most 9 http lines and runs SubmitPostAction. */
fun submitPost(scope: CoroutineScope, links: MutableState<String>, submitting: MutableState<Boolean>, text: MutableState<String>, onPublish: () -> Unit, context: Context) {
    LaunchTask(scope, links, submitting, text, { onPublish() }, context).invoke()
}

/**
 * 保存 of 编辑动态, through LoginAction mode 0: [submitting] turns true, then SubmitReplyTask sends the text and
 * the image links of my post [postId]; [onSaved] follows success, a failure clears [submitting] with a toast.
 */
fun saveEdit(scope: CoroutineScope, postId: String, links: MutableState<String>, submitting: MutableState<Boolean>, text: MutableState<String>, onSaved: () -> Unit, context: Context) {
    LoginAction(scope, links, submitting, postId, text, { onSaved() }, context).invoke()
}
