// Own class missing from the first commit: the reading-stats list (ReadingPanelContent 1): the level card, then the stats row.
package app.reader.achievement

import androidx.compose.foundation.lazy.LazyListScope
import app.profile.ReadingStatsSection
import com.telvanix.reader.data.api.ReadingStats

class StatsListContent(private val kind: Int, private val stats: ReadingStats) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // ReadingStatsSection kind 0 is the level card (Lv.N / 阅读等级), kind 1 the 打卡 / 累计阅读 row.
        scope.item { ReadingStatsSection(stats, 0).Content() }
        scope.item { ReadingStatsSection(stats, 1).Content() }
    }
}
