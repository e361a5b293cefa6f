// Written for ProfileContentLambda: the profile's follow and block buttons (follow through HotPostRepository, block through
// BlockUserAction, each then LoadProfileAction) and its two list contents (kind 2: the list's items and extra items, each drawn by
// its item content; kind 4: the segment-comment sheet's threads). Kinds other than these are not built.
package actions

import android.content.Context
import app.reader.ui2.DeleteResultToastAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.mutableStateOf
import app.profile.BlockUserAction
import app.profile.HotPostRepository
import app.profile.LoadProfileAction
import app.reader.ui2.ReaderStateHolder
import com.telvanix.reader.data.api.SegmentCommentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import profile.ProfileViewModel

class FollowClickLambda(
    private val scope: CoroutineScope, private val viewModel: ProfileViewModel, private val userId: String,
    private val context: Context, private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = scope.launch {
        HotPostRepository.followUser(userId).onSuccess { LoadProfileAction(viewModel, userId).run() }
            .also { DeleteResultToastAction(context, 1).invoke(it) }
    }
}

class BlockClickLambda(
    private val scope: CoroutineScope, private val viewModel: ProfileViewModel, private val userId: String,
    private val context: Context, private val blockState: MutableState<Any?>,
) : () -> Any? {
    // BlockUserAction blocks or unblocks and toasts; its flag is the block state handed in, then the profile loads again.
    override fun invoke(): Any? = scope.launch {
        BlockUserAction(userId, ReaderStateHolder(context, mutableStateOf(false), blockState)).run()
        LoadProfileAction(viewModel, userId).run()
    }
}

class LazyListContentLambda(
    private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val fifth: Any?,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            2 -> {
                // (onClick, items, itemContent, uiState, extraItems): guess, the items then the extra items, each through itemContent.
                val itemContent = third as (Any?) -> Any?
                for (list in listOf(second as List<Any?>, fifth as List<Any?>)) scope.items(list.size) { itemContent(list[it]) }
            }
            else -> {
                // (topLevel, comments, onItemClick, onItemSelect, onItemPair): each top-level 段评 with its replies; a tap opens it,
                // 赞 selects it, 回复 hands it on with no text yet.
                val topLevel = first as List<SegmentCommentItem>
                val comments = second as List<SegmentCommentItem>
                val onItemClick = third as (Any?) -> Any?
                val onItemSelect = fourth as (Any?) -> Any?
                val onItemPair = fifth as (Any?, Any?) -> Any?
                scope.items(topLevel.size) { index ->
                    val c = topLevel[index]
                    Column(Modifier.fillMaxWidth().clickable { onItemClick(c) }.padding(vertical = 6.dp)) {
                        Text("${c.authorName}：${c.content}")
                        comments.filter { it.parentId == c.id }.forEach { Text("${it.authorName}：${it.content}", Modifier.padding(start = 16.dp)) }
                        Row {
                            TextButton(onClick = { onItemSelect(c) }) { Text("赞 ${c.likeCount}") }
                            TextButton(onClick = { onItemPair(c, null) }) { Text("回复") }
                        }
                    }
                }
            }
        }
    }
}
