package app.reader.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.admin.ui.HomeItemRenderer
import app.admin.ui.LeaderboardCacheLoader
import com.telvanix.reader.data.api.LeaderboardEntry
import theme.AppColors

/** One leaderboard of the home screen: the cached board at once, then the server's, as a row of ranked books. */
@Composable
fun RankingSection(period: String, onClick: (String) -> Unit) {
    val entries: MutableState<List<LeaderboardEntry>?> = remember(period) { mutableStateOf(null) }
    val loading = remember(period) { mutableStateOf(false) }
    LaunchedEffect(period) { LeaderboardCacheLoader(entries, loading, period).load() }
    val list = entries.value
    if (loading.value && list == null) {
        HomeItemRenderer.loadingIndicator(Unit)
        return
    }
    LazyRow(
        modifier = Modifier.testTag("ranking-$period"),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        itemsIndexed(list.orEmpty(), key = { _, e -> "${e.bookSourceId}:${e.bookId}" }) { index, entry ->
            Column(
                Modifier
                    .width(120.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(AppColors.surface.toULong()))
                    .clickable { onClick(entry.bookId) }
                    .padding(10.dp),
            ) {
                Text("${index + 1}", color = Color(AppColors.accent.toULong()), style = MaterialTheme.typography.titleMedium)
                Text(
                    entry.title ?: entry.bookId,
                    color = Color(AppColors.textPrimary.toULong()),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
