// Own composables missing from the first commit: the parts ProfileContent lists (header, rank card, follow row, empty tabs).
package app.profile

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.currentComposer
import app.admin.ui.ProfileContentLambda
import app.ui.content.erased
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.telvanix.reader.data.api.ReadingStats
import com.telvanix.reader.data.api.UserProfile

/** The profile's name (its id when it has none) and its counts of posts and booklists. */
@Composable
fun ProfileHeaderSection(profile: UserProfile) {
    Column {
        Text(profile.name.ifEmpty { profile.id }, style = MaterialTheme.typography.headlineSmall)
        Text("动态 ${profile.postCount} · 书单 ${profile.booklistCount}", style = MaterialTheme.typography.bodySmall)
    }
}

/** The reading level card (Lv.N / 阅读等级): ReadingStatsSection kind 0. */
@Composable
fun ReadingRankCard(stats: ReadingStats) = ReadingStatsSection(stats, 0).Content()

/** The follow / block row: the first commit's ProfileContentLambda variant 2 in ProfileContent's item. */
@Composable
fun LazyItemScope.ProfileTabRecord(
    profile: UserProfile,
    onToggleFollow: ChapterCallbacks,
    viewModel: ProfileViewModel,
    userId: String,
    context: Context,
    followState: MutableState<Boolean>,
) = ProfileContentLambda(profile, onToggleFollow, viewModel, userId, context, followState.erased())(this, currentComposer, 0)

/** The hints of an empty tab: EmptyStateSection's 还没有发布动态 / 还没有创建书单 / 书架为空或未公开. */
object ProfileEmptyStates {
    @Composable
    fun Posts() = EmptyStateSection.NO_POSTS_SECTION.Content()

    @Composable
    fun Booklists() = EmptyStateSection.NO_BOOKLISTS_SECTION.Content()

    @Composable
    fun Bookshelf() = EmptyStateSection.EMPTY_SHELF_SECTION.Content()
}
