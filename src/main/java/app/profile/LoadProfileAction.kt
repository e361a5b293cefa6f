/*
 * Loads a user profile into the ProfileViewModel state, raising isLoading and clearing the old
 * error first; on success it then starts loading the posts tab.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadProfileAction(private val viewModel: ProfileViewModel, private val userId: String) {
    suspend fun run() {
        viewModel.state.value = viewModel.state.value.copy(isLoading = true, error = null)
        HotPostRepository.getUserProfile(userId).onSuccess { profile ->
            viewModel.state.value = viewModel.state.value.copy(profile = profile, isLoading = false)
            // Launched rather than awaited, so run returns before the posts arrive and the profile
            // shows without them.
            viewModel.viewModelScope.launch { LoadTabAction(ProfileTab.POSTS, userId, viewModel).run() }
        }.onFailure { e ->
            viewModel.state.value = viewModel.state.value.copy(isLoading = false, error = e.message ?: "加载失败")
        }
    }
}
