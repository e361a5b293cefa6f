/*
 * Immutable profile screen state, replaced through copy; the three lists start empty, so
 * empty-state items show before the first load.
 */
package app.profile

import com.telvanix.reader.data.api.UserProfile

data class UserProfileUiState(
    val profile: UserProfile? = null,
    val tab: ProfileTab = ProfileTab.POSTS,
    val posts: List<NicheItem> = emptyList(),
    val booklists: List<NicheItem> = emptyList(),
    val bookshelf: List<NicheItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
)
