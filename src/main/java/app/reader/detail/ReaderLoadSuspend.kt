/*
 * Suspending block that, when run, calls state.f with chapterIndex and 0, ignoring its scope.
 */
package app.reader.detail

import kotlinx.coroutines.CoroutineScope
import t.f

/**
 * 在协程中让列表状态定位到 chapterIndex（偏移为 0）。
 */
class ReaderLoadSuspend(
    val chapterIndex: Int,
    val state: t.y_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        state.f(chapterIndex, 0)
    }
}
