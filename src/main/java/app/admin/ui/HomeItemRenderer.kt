/*
 * Draws the fixed, non-book rows of the home screen as Compose content, choosing one layout from
 * an integer type code. Each instance holds only that code, and calling the instance as a
 * composable runs the matching branch, so one object can be reused across recompositions. The
 * companion object builds one shared instance per named slot, codes 0 through 6, for callers to
 * use. Codes 2, 3 and 5 reuse the shared section header helper, while the other codes build their
 * own text, spinner or card layout.
 */
package app.admin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.helpers.SectionHeader
import app.ui.theme.GlassAccentBrush
import app.ui.theme.GlassTextPrimary
import app.ui.theme.GlassTextSecondary
import app.ui.theme.Primary
import app.ui.theme.TextHint

/**
 * The type is fixed at construction; any value outside 0 to 5 falls through to the browse card, so
 * code 6 and any unknown code render the same.
 */
class HomeItemRenderer(
	val type: Int
) {

    // Renders one of the fixed home screen slots, selected by type
    @Composable
    operator fun invoke(scope: Any) {
        when (type) {
            // End-of-list footer: a full-width, centered line in the hint color with 16 dp
            // padding.
            0 -> Text(
                "—— 到底啦 ——",
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                color = TextHint,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
            // Bare text with no modifier and no click handling of its own.
            1 -> Text("重试")
            2 -> SectionHeader("🔥 热榜")
            3 -> SectionHeader("🎫 月票榜")
            // Loading slot: a 28 dp spinner in the Primary color, centered in a full-width box
            // padded by 16 dp.
            4 -> Box(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.size(28.dp), color = Primary)
            }
            5 -> SectionHeader("本周热度")
            else -> Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the text column all the width left after the fixed 44 dp icon
                // box, which pushes that box to the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        "浏览书库",
                        color = GlassTextPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // Puts a 6 dp gap between the title and the subtitle line.
                    Spacer(Modifier.height(6.dp))
                    Text(
                        "热榜 · 月票榜 · 分区浏览 · 最新上架",
                        color = GlassTextSecondary,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // The tile is clipped to 14 dp rounded corners before the accent brush is drawn,
                // so the background follows the rounded shape; with the background applied first,
                // the corners would be painted square.
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(GlassAccentBrush),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = "进入书库",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }

    /**
     * There is one shared instance per slot, and because the class holds only its type, sharing
     * them carries no state between callers.
     */
    companion object {
        val endFooter = HomeItemRenderer(0)
        val retryButton = HomeItemRenderer(1)
        val hotRankHeader = HomeItemRenderer(2)
        val monthlyRankHeader = HomeItemRenderer(3)
        val loadingIndicator = HomeItemRenderer(4)
        val weeklyHeatHeader = HomeItemRenderer(5)
        val heroCard = HomeItemRenderer(6)
    }
}
