package app.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The tabs of a user profile. */
enum class ProfileTab { POSTS, BOOKLISTS, BOOKSHELF }

/** An entry of a profile tab: a PostItem, BooklistSummary or UserBookshelfItem. */
typealias NicheItem = Any

/** A user profile (route `user/{id}`): the actions write [state]. */
class ProfileViewModel : ViewModel() {
    val state: MutableState<UserProfileUiState> = mutableStateOf(UserProfileUiState())

    fun selectTab(userId: String, tab: ProfileTab) {
        state.value = state.value.copy(tab = tab)
        viewModelScope.launch { LoadTabAction(tab, userId, this@ProfileViewModel).run() }
    }
}

/** What ReadingStatsLoader writes: the reading-stats screen's state. */
class ReaderStateHolder(val state: MutableState<ReadingStatsUiState>)
