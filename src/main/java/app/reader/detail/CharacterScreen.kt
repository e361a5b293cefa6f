package app.reader.detail

import app.ui.content.erased
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.admin.ui.ProfileContentLambda
import app.reader.ui2.ComposableSlotLambda
import app.reader.ui2.TitleBarLambda
import app.reader.ui3.ReaderScreenBlock
import app.settings.AppSettingsRepository
import app.ui.helpers.UiHelpers
import com.telvanix.reader.data.api.CharacterDetailResponse
import com.telvanix.reader.data.api.CommentItem
import kotlinx.coroutines.CoroutineScope

/** Route character/{characterId}: the character page with its callbacks on the NavController (back, the login). */
@Composable
fun CharacterScreen(navController: NavController, characterId: String, viewModel: CharacterViewModel = viewModel()) =
    UiHelpers.ViewModelScreen(characterId, { navController.popBackStack() }, { navController.navigate("account") }, viewModel)

/**
 * The shell of the character page (the composable ui2.ReaderActionLambda kind 4 restarts): loading, the toast and the
 * login state, then the top bar (TitleBarLambda 5) over ProfileContentLambda variant 1 (spinner, error with 重试, or the
 * list CharacterLazyContent builds).
 */
@Composable
fun CharacterPage(characterId: String, onBack: () -> Any?, onLogin: () -> Any?, viewModel: CharacterViewModel) {
    val context = LocalContext.current
    val stateHolder = viewModel.uiState.collectAsState()
    val uiState = stateHolder.erased<MutableState<Any?>>()
    // ReaderScreenBlock 3 and 4 read it as a Boolean: the tag input and the comment input show only when signed in.
    val isLoggedIn = remember { mutableStateOf<Any?>(false) }
    val draft = remember { mutableStateOf<Any?>("") }
    LaunchedEffect(characterId) {
        SendTextCoroutine(viewModel, characterId, null).erased<suspend CoroutineScope.() -> Unit>().invoke(this)
    }
    LaunchedEffect(Unit) { isLoggedIn.value = AppSettingsRepository(context).getUserName() != "guest" }
    LaunchedEffect(stateHolder.value.toast) {
        ToastMessageCoroutine(uiState, context, viewModel, null).erased<suspend CoroutineScope.() -> Unit>().invoke(this)
    }
    Scaffold(
        topBar = TitleBarLambda({ onBack() }, uiState, 5).erased(),
        content = ProfileContentLambda(viewModel, isLoggedIn, uiState, { onLogin() }, characterId, draft).erased(),
    )
}

// The parts CharacterLazyContent mode 0 names, each the first commit's piece.

/** The tag wall with its input: ReaderScreenBlock 3 (the input shows while [sectionState], the login state, holds true). */
@Composable
fun CharacterInfoSection(detail: CharacterDetailResponse, viewModel: CharacterViewModel, sectionState: State<*>, uiState: State<*>) =
    ReaderScreenBlock(detail, viewModel, sectionState as MutableState<*>, uiState as MutableState<*>)(Unit)

/** 讨论（N）: ComposableSlotLambda 8. */
@Composable
fun CharacterListTitle(uiState: State<*>) = ComposableSlotLambda(8, uiState.erased())(Unit)

/** One comment of the discussion: 赞 (CommentAction 0) and 举报 (1). */
@Composable
fun CharacterEntryItem(entry: CommentItem, viewModel: CharacterViewModel) =
    UiHelpers.CommentItemCard(entry, CommentAction(viewModel, entry, 0), CommentAction(viewModel, entry, 1))

/** The comment input, or 登录后参与讨论 › ([onAction]) for a guest: ReaderScreenBlock 4. */
@Composable
fun CharacterInputBar(sectionState: State<*>, viewModel: CharacterViewModel, footerState: State<*>, onAction: () -> Unit) =
    ReaderScreenBlock(sectionState as MutableState<*>, viewModel, footerState as MutableState<*>, onAction, 4)(Unit)
