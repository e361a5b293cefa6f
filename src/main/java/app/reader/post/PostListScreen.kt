/*
 * Draws the post list screen from one snapshot of uiState: a row of three feed chips, an optional
 * scrollable row of topic chips, a search field and a pull-to-refresh area. Every chip, search and
 * retry action only calls the view model, which is expected to update uiState and so recompose
 * this content. The refresh area shows one of a login hint, a spinner, an error, an empty message
 * or the post list. Each list row is drawn by a fresh PostListItemContent that shares this
 * screen's callbacks and states.
 */
package app.reader.post

import android.content.Context
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telvanix.reader.data.api.PostItem
import kotlinx.coroutines.CoroutineScope

/** Scaffold content of the post list: feed chips, topic chips, search field and the pull-to-refresh list. */
class PostListScreen(
    private val viewModel: SquareViewModel,
    private val uiState: MutableState<CommunityUiState>,
    private val isLoggedIn: Boolean,
    private val onLogin: () -> Unit,
    private val listState: LazyListState,
    private val onReply: (PostItem) -> Unit,
    private val currentUserId: MutableState<String?>,
    private val showAuthor: Boolean,
    private val onLike: (PostItem) -> Unit,
    private val context: Context,
    private val scope: CoroutineScope,
    private val selectedPostId: MutableState<String?>,
    private val followState: MutableState<Map<String, Boolean>>
) {
    /**
     * Needs the experimental Material pull-refresh API; the given padding is applied to the whole
     * column, chips and search field included.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content(padding: PaddingValues) {
        val state = uiState.value
        // Refreshing counts only a first load: with isLoading true and 20 posts already shown it
        // is false, so the pull indicator hides while the list stays visible; with no posts it is
        // true.
        val refreshing = state.isLoading && state.posts.isEmpty()
        // Pulling calls viewModel.refresh; the indicator's spinning state follows refreshing, not
        // the pull itself.
        val pullRefreshState = rememberPullRefreshState(refreshing, { viewModel.refresh() })

        Column(Modifier.padding(padding)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each feed chip is selected when state.feed equals its key, so these literal keys
                // must match what selectFeed stores.
                FilterChip(
                    selected = state.feed == "square",
                    onClick = { viewModel.selectFeed("square") },
                    label = { Text("广场") }
                )
                FilterChip(
                    selected = state.feed == "following",
                    onClick = { viewModel.selectFeed("following") },
                    label = { Text("关注") }
                )
                FilterChip(
                    selected = state.feed == "hot",
                    onClick = { viewModel.selectFeed("hot") },
                    label = { Text("热门") }
                )
            }
            // The topic row is left out entirely when there are no topics, which also hides the
            // all-topics chip.
            if (state.topics.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // A null topic id stands for all topics, so this chip is selected exactly when
                    // no topic is chosen.
                    FilterChip(
                        selected = state.selectedTopicId == null,
                        onClick = { viewModel.selectTopic(null) },
                        label = { Text("全部") }
                    )
                    state.topics.forEach { topic ->
                        FilterChip(
                            selected = state.selectedTopicId == topic.id,
                            onClick = { viewModel.selectTopic(topic.id) },
                            label = { Text(topic.name) }
                        )
                    }
                }
            }

            // Initialized once from the state's keyword; later edits stay local until searched.
            val keyword = remember { mutableStateOf(state.keyword ?: "") }
            // Typing only updates the local keyword; a search starts only from the trailing icon,
            // since no keyboard action is set.
            OutlinedTextField(
                value = keyword.value,
                onValueChange = { keyword.value = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                placeholder = { Text("搜索") },
                trailingIcon = {
                    IconButton(onClick = { viewModel.search(keyword.value) }) {
                        Icon(Icons.Default.Search, contentDescription = null)
                    }
                },
                singleLine = true,
                shape = RoundedCornerShape(CornerRadius),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = TextColor,
                    unfocusedTextColor = TextColor,
                    focusedContainerColor = SurfaceColor,
                    unfocusedContainerColor = SurfaceColor,
                    cursorColor = PrimaryColor,
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent
                )
            )

            // pullRefresh wraps every branch below, so pulling to refresh also works from the
            // login hint, spinner, error and empty views.
            Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
                // Branches are checked in order and the first match wins: the logged-out following
                // feed shows the login hint even when posts are already loaded.
                when {
                    state.feed == "following" && !isLoggedIn -> LoginHint(onLogin)
                    // The full-screen spinner appears only while nothing is loaded yet; loading
                    // with posts present falls through to the list.
                    state.posts.isEmpty() && state.isLoading -> {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = AccentColor)
                        }
                    }
                    // A topic error is shown only when there are no posts; with posts present the
                    // list wins and the error is not displayed.
                    state.posts.isEmpty() && state.topicError != null -> {
                        ErrorText(
                            message = state.topicError ?: "加载失败",
                            onRetry = { viewModel.retry() }
                        )
                    }
                    // Reached when no posts are present, nothing is loading and no topic error is
                    // set.
                    state.posts.isEmpty() -> {
                        EmptyText()
                    }
                    else -> {
                        LazyColumn(
                            state = listState,
                            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // Reads uiState.value again inside the list builder instead of using
                            // the state snapshot taken above.
                            val posts = uiState.value.posts
                            // Each row builds a new PostListItemContent and invokes it at once
                            // with this item scope and the row index.
                            items(posts.size) { index ->
                                PostListItemContent(
                                    posts,
                                    showAuthor,
                                    onReply,
                                    onLike,
                                    isLoggedIn,
                                    context,
                                    onLogin,
                                    viewModel,
                                    scope,
                                    currentUserId,
                                    selectedPostId,
                                    followState
                                )(this, index)
                            }
                            // The footer while ScrollCoroutine loads the next page (isLoadingMore), as PostListContent adds it.
                            if (uiState.value.isLoadingMore) item(content = CommunityComposables.loadingMoreFooter)
                        }
                    }
                }
                // Drawn after the content so it sits over it at the top centre of the refresh
                // area.
                PullRefreshIndicator(
                    refreshing,
                    pullRefreshState,
                    Modifier.align(Alignment.TopCenter),
                    contentColor = AccentColor
                )
            }
        }
    }

}
