// Maps w.d_2 (renamed library name) to androidx.compose.foundation.pager.PagerState: j() = currentPage.
package w

import androidx.compose.foundation.pager.PagerState

typealias d_2 = PagerState

/** d_2.j() = currentPage. */
fun PagerState.j(): Int = currentPage
