/*
 * A two-argument callback whose casts assume the caller passes the argument types and captured
 * object that match kind. A mismatch throws ClassCastException at invoke time.
 */
package app.reader.detail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

/**
 * 捕获了目标对象的两参回调，`kind` 决定 invoke 的行为：
 *  - 0：把章节预载进度写进 BookDetailViewModel.uiState（captured = BookDetailViewModel）
 *  - 其他：把 (序号, quote) 组成 Pair 写进 captured 的 MutableState
 */
internal class PageStateUpdate(
    private val kind: Int,
    private val captured: Any,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // preloadChaptersJob passes this as its progress callback with kind 0. For
                // example, (1, 2) sets downloadDone to 1 and downloadTotal to 2.
                val downloaded = first as Int
                val total = second as Int
                (captured as BookDetailViewModel).uiState.update { it.copy(downloadDone = downloaded, downloadTotal = total) }
            }
            else -> {
                val int = first as Int
                val str = second as String
                @Suppress("UNCHECKED_CAST")
                val state = captured as MutableState<Pair<Int, String>?>
                state.value = Pair(int, str)
            }
        }
    }
}
