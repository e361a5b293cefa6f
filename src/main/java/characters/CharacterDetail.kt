// ProfileContentLambda's character detail (variant 1): its state and view model are the character page's (CharacterUiState,
// CharacterViewModel); the retry label and the loaded list are written from it (name, role and hearts, description, comments).
package characters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reader.detail.CommentAction
import app.ui.content.erased
import com.telvanix.reader.data.api.CharacterDetailResponse

typealias CharacterDetailUiState = app.reader.detail.CharacterUiState
typealias CharacterDetailViewModel = app.reader.detail.CharacterViewModel

object CharacterDetailSingletons {
    private val retry: @Composable RowScope.() -> Unit = { Text("重试") }
    // Handed to K.I0_2.b (Java, raw Function3) as a button's content.
    val retryContent: Function3<Any?, Any?, Any?, Any?> = retry.erased()
}

/** The loaded character: name, 主角 / 配角 and hearts, description, then its comments (like / report as on the character page). */
class CharacterDetailContent(
    private val character: CharacterDetailResponse,
    private val viewModel: CharacterDetailViewModel,
    private val contentState: MutableState<Any?>,
    private val detailState: MutableState<Any?>,
    private val dialogState: MutableState<Any?>,
    private val action: () -> Any?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Text(character.name, Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
            Text((if (character.roleType == "main") "主角" else "配角") + "  ❤ ${character.heartCount}", Modifier.padding(horizontal = 16.dp))
            character.description?.let { Text(it, Modifier.padding(16.dp)) }
        }
        val comments = (detailState.value as CharacterDetailUiState).comments
        scope.items(comments) { c -> app.ui.helpers.UiHelpers.CommentItemCard(c, CommentAction(viewModel, c, 0), CommentAction(viewModel, c, 1)) }
    }
}
