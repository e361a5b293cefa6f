/*
 * Suspends the caller while AppFlags.channel is collected by an ActionCollector. The collector is
 * built from the reader's drawer, pager and list state, the view model, the highlight flags and
 * the density. Every argument is passed through unchanged.
 */
package app.reader

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun collectReaderActions(
    drawerScope: MutableState<CoroutineScope?>,
    drawerState: PageSource,
    onOpenBook: OnOpenBook?,
    vm: ReaderViewModel,
    state: MutableState<Boolean>,
    highlightMode: Boolean,
    listState: ChapterSource,
    pagerState: PageListState,
    density: Float,
    highlightText: MutableState<String>
) {
    AppFlags.channel.collect(
        ActionCollector(
            drawerScope,
            drawerState,
            onOpenBook,
            vm,
            state,
            highlightMode,
            listState,
            pagerState,
            density,
            highlightText
        )
    )
}
