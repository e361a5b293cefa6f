// Own pieces missing from the first commit: the post detail list's items that PostDetailListBuilder adds (author, booklist row, content, images, comments).
package app.reader.post

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.content.erased
import coil.compose.AsyncImage
import com.telvanix.reader.data.api.PostCommentItem
import com.telvanix.reader.data.api.PostDetail
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.testTag
import app.reader.ui2.ActionLauncher

/** Draws [body] with the composer a list item's content is handed (LazyItemScope, [composer], flags). */
private fun drawItem(composer: Any?, body: @Composable () -> Unit): Any? {
    body.erased<(Any?, Any?) -> Any?>()(composer, 0)
    return Unit
}

/**
 * Kind 0: the author's name; a tap hands the author id to [onOpen] (guess: the user page).
 * Kind 1: the post's booklist as a row 书单：title; a tap hands the booklist id to [onOpen].
 */
class PostAuthorItem private constructor(private val detail: PostDetail, private val onOpen: (String) -> Unit, private val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    constructor(detail: PostDetail, onAuthorClick: (String) -> Unit) : this(detail, onAuthorClick, 0)
    constructor(onBooklistClick: (String) -> Unit, detail: PostDetail) : this(detail, onBooklistClick, 1)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = drawItem(composer) {
        val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)
        if (kind == 0) {
            Text(detail.author.name, modifier.clickable(onClick = PostUserClickHandler(onOpen, detail, 0)), style = MaterialTheme.typography.titleMedium)
        } else {
            val booklist = detail.booklist!!
            Text("书单：${booklist.title}", modifier.clickable(onClick = PostUserClickHandler(onOpen, detail, 1)), color = MaterialTheme.colorScheme.primary)
        }
    }
}

/** Kind 0: the post's text; kind 1: its images, one under another. */
class PostContentItem(private val detail: PostDetail, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = drawItem(composer) {
        val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)
        if (kind == 0) {
            Text(detail.content, modifier)
        } else {
            Column(modifier) {
                detail.imageUrls.forEach { url -> AsyncImage(model = url, contentDescription = null, modifier = Modifier.fillMaxWidth().heightIn(max = 320.dp)) }
            }
        }
    }
}

/**
 * One comment per index (LazyListScope.items): name：content; guess: when [canDelete] its 删除 asks 删除评论 first, then ui2 ActionLauncher
 * runs DeleteCommentAction in [scope], and [onDeleted] (the list's reload) follows.
 */
class CommentListItems(
    private val comments: List<PostCommentItem>,
    private val canDelete: Boolean,
    private val scope: CoroutineScope,
    private val detail: PostDetail,
    private val onDeleted: () -> Unit,
    private val context: Context,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = drawItem(composer) {
        val comment = comments[index as Int]
        val confirming = remember { mutableStateOf(false) }
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("${comment.author?.name.orEmpty()}：${comment.content}", Modifier.weight(1f))
            if (canDelete) TextButton(onClick = { confirming.value = true }, Modifier.testTag("comment-delete-${comment.id}")) { Text("删除") }
        }
        if (confirming.value) ConfirmDelete(DynamicComposeSingletons.deleteCommentLambda, DynamicComposeSingletons.confirmDeleteCommentLambda,
            DynamicComposeSingletons.optionLambdaE, { confirming.value = false }) {
            TextButton(onClick = { confirming.value = false; ActionLauncher(scope, detail, comment, onDeleted, context, 1)() },
                Modifier.testTag("comment-confirm-delete"), content = DynamicComposeSingletons.optionLambdaD.erased())
        }
    }
}
