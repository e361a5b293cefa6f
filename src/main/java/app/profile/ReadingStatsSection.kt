/*
 * Draws a user's reading statistics in one of two layouts picked by the kind code: kind 0 shows a
 * gradient card with the level, and any other kind shows a row of three equal stat cards. The
 * ReadingStats given at construction is only read, so the section shows whatever snapshot the
 * caller passed in when it composes.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppColors
import app.widgets.StatCard
import com.telvanix.reader.data.api.ReadingStats

class ReadingStatsSection(private val stats: ReadingStats, private val kind: Int) {
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // Level indicator
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(AppColors.CardCornerRadius))
                        .background(AppColors.levelCardBrush())
                        .padding(24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The level follows a fixed prefix, so level 7 shows as Lv.7.
                        Text(
                            "Lv.${stats.level}",
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.displaySmall,
                        )
                        Spacer(Modifier.height(4.dp))
                        // The caption is white at 85% alpha, so it reads as secondary to the level
                        // number on the same gradient.
                        Text(
                            "阅读等级",
                            color = Color.White.copy(alpha = 0.85f),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
            else -> {
                // Stats row
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Each card takes weight 1f, so the three split the row width equally after
                    // the two 12dp gaps.
                    StatCard(stats.streakDays.toString(), "连续打卡(天)", Modifier.weight(1f))
                    StatCard(stats.days.toString(), "累计打卡(天)", Modifier.weight(1f))
                    // If totalMin is an integer type, the division drops leftover minutes: 150
                    // minutes shows as 2h and 59 minutes shows as 0h.
                    StatCard("${stats.totalMin / 60}h", "累计阅读", Modifier.weight(1f))
                }
            }
        }
    }
}
