// Own composables missing from the first commit: the parts ProfileContent lists (header, rank card, follow row, empty tabs).
package app.profile

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.telvanix.reader.data.api.ReadingStats
import com.telvanix.reader.data.api.UserProfile
import kotlinx.coroutines.launch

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

/**
 * The follow button: [followState] says 已关注 or 关注; a tap toggles the follow in [onToggleFollow] and reloads the
 * profile, a failure shows its message.
 */
@Composable
fun ProfileTabRecord(
    profile: UserProfile,
    onToggleFollow: ChapterCallbacks,
    viewModel: ProfileViewModel,
    userId: String,
    context: Context,
    followState: MutableState<Boolean>,
) {
    Button(onClick = {
        onToggleFollow.launch {
            HotPostRepository.followUser(profile.id)
                .onSuccess { followState.value = it; LoadProfileAction(viewModel, userId).run() }
                .onFailure { Toast.makeText(context, it.message ?: "操作失败", Toast.LENGTH_SHORT).show() }
        }
    }) { Text(if (followState.value) "已关注" else "关注") }
}

/** The hints of an empty tab: EmptyStateSection's 还没有发布动态 / 还没有创建书单 / 书架为空或未公开. */
object ProfileEmptyStates {
    @Composable
    fun Posts() = EmptyStateSection.NO_POSTS_SECTION.Content()

    @Composable
    fun Booklists() = EmptyStateSection.NO_BOOKLISTS_SECTION.Content()

    @Composable
    fun Bookshelf() = EmptyStateSection.EMPTY_SHELF_SECTION.Content()
}
