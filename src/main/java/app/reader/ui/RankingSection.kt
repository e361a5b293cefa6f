package app.reader.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.admin.ui.HomeItemRenderer
import app.admin.ui.LeaderboardCacheLoader
import app.reader.ui2.LazyListContent
import com.telvanix.reader.data.api.LeaderboardEntry

/** One leaderboard of the home screen: the cached board at once, then the server's, as a row of ranked books. */
@Composable
fun RankingSection(period: String, onClick: (String) -> Unit) {
    val entries: MutableState<List<LeaderboardEntry>?> = remember(period) { mutableStateOf(null) }
    val loading = remember(period) { mutableStateOf(false) }
    LaunchedEffect(period) { LeaderboardCacheLoader(entries, loading, period).load() }
    val shown = remember(period) { derivedStateOf { entries.value.orEmpty() } }
    if (loading.value && entries.value == null) {
        HomeItemRenderer.loadingIndicator(Unit)
        return
    }
    // The board's books: LazyListContent kind 1 (BookListItemContent 2 covers) over a list that is never null; an entry
    // opens its book by id.
    LazyRow(
        modifier = Modifier.testTag("ranking-$period"),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = LazyListContent(1, shown) { onClick((it as LeaderboardEntry).bookId) },
    )
}
