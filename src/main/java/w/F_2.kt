// Maps w.F_2 (renamed library name): s(pager, page) = PagerState.scrollToPage(page).
package w

import androidx.compose.foundation.pager.PagerState

object F_2 {
    @JvmStatic
    suspend fun s(pager: PagerState, page: Int) = pager.scrollToPage(page)
}
