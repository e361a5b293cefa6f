/*
 * Picks one of three views for a booklist detail screen from the current state: a centered
 * spinner, a centered message with a button, or a scrolling list. The spinner shows only while
 * loading with no detail yet, so a reload over data already held keeps the list on screen. The
 * list's content lambda is built by BooklistListContent and kept with remember. The add, remove,
 * menu and sort state holders are passed straight through to it.
 */
package app.reader.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.Primary
import app.ui.theme.TextSecondary
import kotlinx.coroutines.CoroutineScope

@Composable
fun BooklistScreenContent(
    padding: PaddingValues,
    onRetry: (String) -> Unit,
    scope: CoroutineScope,
    viewModel: BooklistViewModel,
    bookId: String,
    context: Context,
    showContent: Boolean,
    onBookClick: (String) -> Unit,
    uiState: MutableState<BooklistDetailState>,
    onOpenShelf: () -> Unit,
    addState: MutableState<Boolean>,
    removeState: MutableState<Boolean>,
    menuState: MutableState<Boolean?>,
    sortState: MutableState<Boolean>,
) {
    // Reading the MutableState's value here subscribes this composable, so a new state value
    // recomposes it.
    val state = uiState.value
    // Example: isLoading true with detail null gives the spinner; isLoading true with a detail
    // already set falls through to the list below.
    if (state.isLoading && state.detail == null) {
        Box(
            Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = Primary)
        }
        return
    }

    val detail = state.detail
    // Reached once loading has stopped with no detail held; the state's error text, when present,
    // replaces the fallback message.
    if (detail == null) {
        Box(
            Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(state.error ?: "书单不存在或已删除", color = TextSecondary)
                Spacer(Modifier.height(12.dp))
                // This path calls onOpenShelf; onRetry is only handed to the list content.
                Button(onClick = onOpenShelf) {
                    Text("开始")
                }
            }
        }
        return
    }
    // The state holders are not keys, so the remembered content keeps the holder objects it first
    // received; this holds only while the same MutableState instances are passed on every call.
    val content = remember(detail, onRetry, scope, viewModel, bookId, context, showContent, onBookClick) {
        BooklistListContent(
            detail, onRetry, scope, viewModel, bookId, context, addState, removeState, menuState, showContent,
            onBookClick, sortState,
        )
    }
    // contentPadding adds 16dp inside the scroll area on top of the outer padding, and the rows
    // are spaced 12dp apart.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content,
    )
}
