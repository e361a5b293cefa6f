/*
 * Builds the lazy list of a user profile page as a function over LazyListScope. Rows come in a
 * fixed order: the header, an optional reading-rank card, a follow row unless the user is blocked,
 * an admin panel, then the rows of the selected tab. Each tab shows an empty-state item when its
 * list is empty and otherwise one keyed item per entry. The state values are read when invoke
 * runs.
 */
package app.profile

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.admin.ui.AdminPanelContent
import app.note.PlazaItemKeyMapper
import app.reader.ui2.BookListItemContent
import app.ui.content.erased
import com.telvanix.reader.data.api.UserProfile

/**
 * Implements (LazyListScope) -> Unit so an instance can be passed wherever LazyColumn content is
 * expected.
 */
class ProfileContent(private val profile: UserProfile, private val isBlocked: MutableState<Boolean>, private val onAction: ChapterCallbacks, private val viewModel: ProfileViewModel, private val userId: String, private val context: Context, private val followState: MutableState<Boolean>, private val tabState: MutableState<UserProfileUiState>, private val booklistItem: (Any?) -> Unit, private val bookshelfItem: (Any?) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { ProfileHeaderSection(profile) }
        // The rank card is added only when stats is non-null, with no placeholder otherwise.
        profile.stats?.let { stats ->
            scope.item {
                androidx.compose.foundation.layout.Column(modifier = androidx.compose.ui.Modifier.padding(horizontal = 24.dp)) {
                    ReadingRankCard(stats = stats)
                }
            }
        }
        // When isBlocked is true, the row carrying the follow toggle is left out.
        if (!isBlocked.value) {
            scope.item {
                ProfileTabRecord(
                    profile = profile,
                    onToggleFollow = onAction,
                    viewModel = viewModel,
                    userId = userId,
                    context = context,
                    followState = followState
                )
            }
        }
        scope.item { AdminPanelContent(viewModel, userId, tabState) }
        // Tab and lists come from tabState, not from viewModel.state.
        when (tabState.value.tab) {
            ProfileTab.POSTS -> {
                if (tabState.value.posts.isEmpty()) {
                    scope.item { ProfileEmptyStates.Posts() }
                } else {
                    // Each tab builds its key function from PlazaItemKeyMapper with a different
                    // number, 3, 4 or 5; keys must be unique within the list, as LazyColumn
                    // requires.
                    scope.items(items = tabState.value.posts, key = PlazaItemKeyMapper(3).erased()) { post ->
                        BadgeOrPostItem(1, listOf(post)).Item(0)
                    }
                }
            }
            ProfileTab.BOOKLISTS -> {
                if (tabState.value.booklists.isEmpty()) {
                    scope.item { ProfileEmptyStates.Booklists() }
                } else {
                    // Each row wraps its single booklist in a one-item list and renders index 0
                    // inside the item scope; bookshelf does the same with 8 in place of 9.
                    scope.items(items = tabState.value.booklists, key = PlazaItemKeyMapper(4).erased()) { booklist ->
                        BookListItemContent(listOf(booklist), booklistItem, 9)(this, 0)
                    }
                }
            }
            ProfileTab.BOOKSHELF -> {
                if (tabState.value.bookshelf.isEmpty()) {
                    scope.item { ProfileEmptyStates.Bookshelf() }
                } else {
                    scope.items(items = tabState.value.bookshelf, key = PlazaItemKeyMapper(5).erased()) { book ->
                        BookListItemContent(listOf(book), bookshelfItem, 8)(this, 0)
                    }
                }
            }
        }
    }
}
