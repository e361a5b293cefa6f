// actions.ScrollAction, written for app.reader.detail.BookStatsLambda (the stats card's read button; the first commit has it nowhere).
package actions

import app.reader.detail.ReaderLoadSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scrolls [listState] to item [index] (the chapter list) in [scope], through ReaderLoadSuspend. */
class ScrollAction(
    val scope: R2.e_2,
    val listState: t.y_2,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { ReaderLoadSuspend(index, listState).invoke(this) }
    }
}
