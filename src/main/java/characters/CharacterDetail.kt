// ProfileContentLambda's character detail (variant 1): its state and view model are the character page's (CharacterUiState,
// CharacterViewModel); the retry label is DialogComposables' 重试, the loaded list CharacterLazyContent mode 0.
package characters

import androidx.compose.runtime.MutableState
import app.reader.detail.CharacterLazyContent
import app.reader.detail.DialogComposables
import app.ui.content.erased
import com.telvanix.reader.data.api.CharacterDetailResponse

typealias CharacterDetailUiState = app.reader.detail.CharacterUiState
typealias CharacterDetailViewModel = app.reader.detail.CharacterViewModel

object CharacterDetailSingletons {
    // Handed to K.I0_2.b (Java, raw Function3) as a button's content.
    @JvmStatic val retryContent: Function3<Any?, Any?, Any?, Any?> = DialogComposables.dialogLambdaA.erased()
}

/** The loaded character's list (card, tag wall, 讨论（N）, the comments, the input): CharacterLazyContent mode 0. */
fun CharacterDetailContent(
    character: CharacterDetailResponse,
    viewModel: CharacterDetailViewModel,
    contentState: MutableState<Any?>,
    detailState: MutableState<Any?>,
    dialogState: MutableState<Any?>,
    action: () -> Any?,
) = CharacterLazyContent(character, viewModel, contentState, detailState, dialogState) { action() }
