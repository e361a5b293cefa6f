/*
 * Renders the stats section by reading DetailUiState from state and passing its parts, plus four
 * callbacks, to ReaderScreens2.showBookStats. Stats, vote balance, rating and ad are forwarded as
 * nullable values, and the rating score defaults to 0. Each callback is taken from impl.K() and
 * replaced through impl.e0 only when its change checks are true or the N.l_2.a sentinel comes
 * back. Each lookup is bracketed by an impl.U key and impl.p(false).
 */
package app.reader.detail

import N.b1_2
import N.*
import actions.ScrollAction
import callbacks.ViewModelCallback
import com.telvanix.reader.data.api.AdCreativeDto
import com.telvanix.reader.data.api.BookStatsResponse
import com.telvanix.reader.data.api.RatingResponse
import com.telvanix.reader.data.api.VoteBalance
import handlers.ScopedCallback
import app.reader.ui.ReaderScreens2

/**
 * 列表项：从界面状态取出统计、投票余额、评分与广告数据，渲染统计区域。
 */
class BookStatsLambda(
    val listState: R2.e_2,
    val repository: t.y_2,
    val index: Int,
    val viewModel: BookDetailViewModel,
    val onAction: (Any?) -> Unit,
    val state: N.e0_2,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as N.m_2
        val changedFlags = (p3 as Number).toInt()
        // Same skip rule as BookDetailLambda: nothing is rendered only when the flags masked with
        // 0x11 equal 16 and impl.B() is true. p1 is unused.
        if ((changedFlags and 0x11) == 16 && (composer as N.q_2).B()) {
            composer.O()
        } else {
            val uiState: b1_2 = state
            val stats: BookStatsResponse? = (uiState.value as DetailUiState).stats
            val balance: VoteBalance? = (uiState.value as DetailUiState).voteBalance
            val rating: RatingResponse? = (uiState.value as DetailUiState).rating
            val ad: AdCreativeDto? = (uiState.value as DetailUiState).ad
            // ratingValue falls back to 0 when rating or its myScore is null. For example, a null
            // rating passes 0 to showBookStats.
            val ratingValue = (uiState.value as DetailUiState).rating?.myScore ?: 0
            val impl = composer as N.q_2
            impl.U(126286926)
            // The scroll callback is keyed on listState, repository and index. The
            // non-short-circuit or evaluates all three checks.
            val scrollChanged = impl.h(listState) or impl.f(repository) or impl.d(index)
            var scrollCallback = impl.K()
            val empty = N.l_2.a
            if (scrollChanged || scrollCallback === empty) {
                scrollCallback = ScrollAction(listState, repository, index)
                impl.e0(scrollCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onScroll = scrollCallback as () -> Unit
            impl.p(false)
            impl.U(126292224)
            // Two callbacks are keyed on viewModel alone: ViewModelAction code 1 and
            // ViewModelCallback code 9, each under its own impl.U key.
            val viewModelChanged = impl.h(viewModel)
            var viewModelCallback = impl.K()
            if (viewModelChanged || viewModelCallback === empty) {
                viewModelCallback = ViewModelAction(viewModel, 1)
                impl.e0(viewModelCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onViewModelAction = viewModelCallback as () -> Unit
            impl.p(false)
            impl.U(126294134)
            val viewModelChangedAgain = impl.h(viewModel)
            var valueCallback = impl.K()
            if (viewModelChangedAgain || valueCallback === empty) {
                valueCallback = ViewModelCallback(9, viewModel)
                impl.e0(valueCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onViewModelValue = valueCallback as (Any?) -> Unit
            impl.p(false)
            impl.U(126296963)
            // The scoped callback is keyed on listState and onAction and wraps both in a
            // ScopedCallback with code 4.
            val actionChanged = impl.h(listState) or impl.f(onAction)
            var scopedCallback = impl.K()
            if (actionChanged || scopedCallback === empty) {
                scopedCallback = ScopedCallback(listState, 4, onAction)
                impl.e0(scopedCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onScopedAction = scopedCallback as (Any?) -> Unit
            impl.p(false)
            ReaderScreens2.showBookStats(
                stats,
                balance,
                rating,
                ad,
                ratingValue,
                onScroll,
                onViewModelAction,
                onViewModelValue,
                onScopedAction,
                impl,
                0,
            )
        }
    }
}
