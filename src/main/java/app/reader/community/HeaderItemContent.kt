// Own pieces missing from the first commit: the community list's header item and content types (app/reader/post PostListContent).
package app.reader.community

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reader.post.CommunityUiState

/**
 * The feed list's header item (kind 1, the only kind called): the topic chips 全部 and each topic, as the community
 * screen's topic row (guess: the header's action and state are the topic choice); a chip hands its topic id (null for
 * 全部) to [onAction].
 */
fun HeaderItemContent(kind: Int, onAction: (Any?) -> Unit, state: MutableState<CommunityUiState>): @Composable LazyItemScope.() -> Unit = {
    val s = state.value
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FilterChip(s.selectedTopicId == null, { onAction(null) }, { Text("全部") })
        s.topics.forEach { topic -> FilterChip(s.selectedTopicId == topic.id, { onAction(topic.id) }, { Text(topic.name) }) }
    }
}

/** A lazy list's content type by index: every item of [items] is of the one type [kind] (guess: one kind of row per list). */
class ListContentType(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = kind
}
