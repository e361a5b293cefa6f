/*
 * Fetches the topic list and, on success, replaces topics in the shared state, leaving every other
 * field untouched; a failed fetch changes nothing.
 */
package app.reader.post

import app.post.PostRepository
import com.telvanix.reader.data.api.TopicListResponse
import kotlinx.coroutines.flow.update

class LoadTopicsCoroutine(
    private val stateHolder: CommunityStateHolder,
) {
    suspend fun invoke() {
        val result = PostRepository.getTopics()
        result.onSuccess { response: TopicListResponse ->
            stateHolder.state.update { current ->
                current.copy(topics = response.topics)
            }
        }
    }
}
