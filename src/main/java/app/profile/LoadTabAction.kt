/*
 * Fetches the list for one profile tab and writes it into the matching list field of the view
 * model state; a failure only sets error.
 */
package app.profile

/**
 * Run once per tab change; LoadProfileAction always starts it with POSTS.
 */
class LoadTabAction(private val tab: ProfileTab, private val userId: String, private val viewModel: ProfileViewModel) {
    suspend fun run() {
        when (tab) {
            ProfileTab.POSTS -> {
                // Posts and booklists always ask for page 1, and bookshelf takes no page, so only
                // the first page is ever stored.
                HotPostRepository.getUserPosts(userId, 1).onSuccess { res ->
                    viewModel.state.value = viewModel.state.value.copy(posts = res.posts)
                }.onFailure { e -> viewModel.state.value = viewModel.state.value.copy(error = e.message) }
            }
            ProfileTab.BOOKLISTS -> {
                HotPostRepository.getUserBooklists(userId, 1).onSuccess { res ->
                    viewModel.state.value = viewModel.state.value.copy(booklists = res.booklists)
                }.onFailure { e -> viewModel.state.value = viewModel.state.value.copy(error = e.message) }
            }
            ProfileTab.BOOKSHELF -> {
                HotPostRepository.getUserBookshelf(userId).onSuccess { res ->
                    viewModel.state.value = viewModel.state.value.copy(bookshelf = res.items)
                }.onFailure { e -> viewModel.state.value = viewModel.state.value.copy(error = e.message) }
            }
        }
    }
}
