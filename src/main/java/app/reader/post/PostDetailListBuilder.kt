/*
 * Fills a lazy list scope with the post screen's rows in a fixed sequence: author header, optional
 * booklist row, text content, optional images, the composer section, a fixed row, then either a
 * single placeholder or one item per comment. Every row except the comment items goes through
 * t.t0, while the comments use the scope's u0 with a count.
 */
package app.reader.post

import android.content.Context
import app.booklist.BranchMapper
import app.booklist.ItemKeySelector
import app.reader.ui2.ComposeSectionLambda
import app.reader.ui2.ListIndexFunction
import com.telvanix.reader.data.api.PostDetail
import t.u0

/**
 * 将详情、作者、正文、评论列表组装成延迟列表。
 */
class PostDetailListBuilder(
    @JvmField val post: PostDetail,
    @JvmField val headerContent: (String) -> Unit,
    @JvmField val convertBooklist: (String) -> Unit,
    @JvmField val navigator: R2.e_2,
    @JvmField val booklistContent: PostDetailModel,
    @JvmField val context: Context,
    @JvmField val replyInput: N.e0_2,
    @JvmField val showComments: Boolean,
    @JvmField val onReply: () -> Unit
) : (t.h_2) -> Unit {

    override fun invoke(lazyListScope: t.h_2) {
        val detail = post
        val headerLayoutGetter = headerContent
        val headerItem = PostAuthorItem(detail, headerLayoutGetter)
        t.t0(lazyListScope, V.a_2(-1813019789, headerItem, true))
        // The booklist row is added only when the post has a booklist, and PostAuthorItem is built
        // here with its two arguments in the opposite order from the header row.
        if (detail.booklist != null) {
            val filterWidget = convertBooklist
            val booklistItem = PostAuthorItem(filterWidget, detail)
            t.t0(lazyListScope, V.a_2(-583863666, booklistItem, true))
        }
        val contentHeaderItem = PostContentItem(detail, 0)
        t.t0(lazyListScope, V.a_2(-883000470, contentHeaderItem, true))
        // Posts without image URLs get no image row, and this row uses the same PostContentItem
        // class with 1 instead of 0.
        if (!detail.imageUrls.isEmpty()) {
            val imageItem = PostContentItem(detail, 1)
            t.t0(lazyListScope, V.a_2(-779972667, imageItem, true))
        }
        val detailPage = navigator
        val onCommentReply = booklistContent
        val replyState = replyInput
        val composerContext = context
        val composerSection = ComposeSectionLambda(
            detailPage,
            detail,
            onCommentReply,
            composerContext,
            replyState
        )
        t.t0(lazyListScope, V.a_2(-615455573, composerSection, true))
        t.t0(lazyListScope, DynamicComposeSingletons.optionLambdaF)

        // An empty comment list yields one optionLambdaG row instead of zero comment items.
        if (detail.comments.isEmpty()) {
            t.t0(lazyListScope, DynamicComposeSingletons.optionLambdaG)
        } else {
            val comments = detail.comments
            val composable = ItemKeySelector(21)
            val commentCount = comments.size
            val commentKeyLambda = BranchMapper(composable, 7, comments)
            val maxWidth = ListIndexFunction(8, comments)
            val blurSwitchRow = showComments
            val snackbarHost = onReply
            val commentListItem = CommentListItems(
                comments,
                blurSwitchRow,
                detailPage,
                detail,
                snackbarHost,
                composerContext
            )
            // commentCount is taken from the same comments list that the key lambda, the index
            // lambda and commentListItem receive.
            lazyListScope.u0(
                commentCount,
                commentKeyLambda,
                maxWidth,
                V.a_2(-632812321, commentListItem, true)
            )
        }
    }
}
