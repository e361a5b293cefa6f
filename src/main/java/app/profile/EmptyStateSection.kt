/*
 * Lists fixed profile text blocks, and each constant supplies its own composable Content: a badge
 * heading, a prompt for having no badges, and empty hints for posts, booklists and the shelf.
 */
package app.profile

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import theme.AppColors
import app.ui.EmptyHint

enum class EmptyStateSection {
    BADGE_SECTION {
        @Composable
        override fun Content() {
            Text(
                "徽章",
                color = Color(AppColors.TextPrimary.toULong()),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    },
    NO_BADGE_SECTION {
        @Composable
        override fun Content() {
            Text(
                "暂无徽章，继续阅读解锁吧",
                color = Color(AppColors.TextSecondary.toULong()),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    },
    NO_POSTS_SECTION {
        @Composable
        override fun Content() {
            EmptyHint("还没有发布动态")
        }
    },
    NO_BOOKLISTS_SECTION {
        @Composable
        override fun Content() {
            EmptyHint("还没有创建书单")
        }
    },
    EMPTY_SHELF_SECTION {
        @Composable
        override fun Content() {
            EmptyHint("书架为空或未公开")
        }
    };

    /**
     * Each constant overrides this abstract composable, so a caller draws a section by calling
     * Content on the chosen constant, with no when over the enum.
     */
    @Composable
    abstract fun Content()
}
