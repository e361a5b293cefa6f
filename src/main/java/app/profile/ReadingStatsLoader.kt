/*
 * Loads reading stats into the ReaderStateHolder state, setting isLoading and clearing error
 * before the call, then storing the stats or an error message with a fallback text.
 */
package app.profile

class ReadingStatsLoader(private val viewModel: ReaderStateHolder) {
    suspend fun run() {
        viewModel.state.value = viewModel.state.value.copy(isLoading = true, error = null)
        HotPostRepository.getReadingStats().onSuccess { stats ->
            viewModel.state.value = viewModel.state.value.copy(stats = stats, isLoading = false)
        }.onFailure { e ->
            viewModel.state.value = viewModel.state.value.copy(isLoading = false, error = e.message ?: "加载失败")
        }
    }
}
