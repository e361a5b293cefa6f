package app.reader.detail

import app.ui.content.erased
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telvanix.reader.data.api.CharacterDetailResponse
import com.telvanix.reader.data.api.CommentItem
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ui.helpers.UiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** The character page (route character/{characterId}): card with 比心, tag wall with adding, discussion. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CharacterScreen(navController: NavController, characterId: String, viewModel: CharacterViewModel = viewModel()) {
    val context = LocalContext.current
    val stateHolder = viewModel.uiState.collectAsState()
    val state = stateHolder.value
    // SubmitAction kind 0 reads the tag draft from the screen's ui state held here.
    val uiHolder = remember { mutableStateOf<Any?>(state) }
    SideEffect { uiHolder.value = state }
    val commentDraft = remember { mutableStateOf<Any?>("") }
    LaunchedEffect(characterId) {
        SendTextCoroutine(viewModel, characterId, null).erased<suspend CoroutineScope.() -> Unit>().invoke(this)
    }
    LaunchedEffect(state.toast) {
        ToastMessageCoroutine(stateHolder.erased(), context, viewModel, null)
            .erased<suspend CoroutineScope.() -> Unit>().invoke(this)
    }
    LoadedPage(navController, state.character?.name ?: "角色", state.character, state.error, { viewModel.loadCharacter(characterId) }) { detail ->
        // The first commit's list builder, mode 0: card, tag wall, 讨论（N）, the comments and the input bar.
        LazyColumn(Modifier.fillMaxSize().testTag("character-list"),
            content = CharacterLazyContent(detail, viewModel, uiHolder, stateHolder, commentDraft, SubmitAction(viewModel, commentDraft, 1)))
    }
}

/** The tag wall with its input (贴上: SubmitAction kind 0 reads the draft from [sectionState], the screen's ui state). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CharacterInfoSection(detail: CharacterDetailResponse, viewModel: CharacterViewModel, sectionState: State<*>, uiState: State<*>) {
    val state = uiState.value as CharacterUiState
    Column(Modifier.padding(16.dp)) {
        Text("标签墙", style = MaterialTheme.typography.titleMedium)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { CharacterCardContent(detail, viewModel, 2)() }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = state.newTagName,
                onValueChange = { v -> viewModel.uiState.update { it.copy(newTagName = v) } },
                placeholder = { PromptComposable.PROMPT_THIRD.invoke(currentComposer, 0) },
                modifier = Modifier.weight(1f).testTag("tag-input"),
            )
            @Suppress("UNCHECKED_CAST")
            TextButton(onClick = SubmitAction(viewModel, sectionState as MutableState<Any?>, 0)) { Text("贴上") }
        }
    }
}

/** 讨论（N）. */
@Composable
fun CharacterListTitle(uiState: State<*>) {
    Text("讨论（${(uiState.value as CharacterUiState).commentTotal}）", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
}

/** One comment of the discussion: 赞 (CommentAction 0) and 举报 (1). */
@Composable
fun CharacterEntryItem(entry: CommentItem, viewModel: CharacterViewModel) {
    UiHelpers.CommentItemCard(entry, CommentAction(viewModel, entry, 0), CommentAction(viewModel, entry, 1))
}

/** The comment input: the draft in [footerState], 发送 runs [onAction] (the screen hands SubmitAction kind 1; guess). */
@Composable
fun CharacterInputBar(sectionState: State<*>, viewModel: CharacterViewModel, footerState: State<*>, onAction: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val draft = footerState as MutableState<Any?>
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = draft.value as String,
            onValueChange = { draft.value = it },
            placeholder = { PromptComposable.PROMPT_FOURTH.invoke(currentComposer, 0) },
            modifier = Modifier.weight(1f).testTag("character-comment-input"),
        )
        TextButton(onClick = onAction) { Text("发送") }
    }
}
