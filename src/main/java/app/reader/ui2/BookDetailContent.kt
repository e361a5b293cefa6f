package app.reader.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.content.drawWith
import app.ui.content.erased

/**
 * The booklist form that BookDetailSheet 0 hands to the 书单详情 toolbar: 标题, 简介 and 封面图链接 (labels
 * BookComposableActions 13-15, the order createTag takes them in), read-only while [loading]; the default kind's
 * submit button sends the three states.
 */
class BookDetailContent(
    private val loading: Boolean,
    private val titleState: MutableState<Any?>,
    private val descriptionState: MutableState<Any?>,
    private val coverState: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    /** The (scope, composer, changed) call of the toolbar's actions slot. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawWith(composer as Composer) { Form() }
        return Unit
    }

    @Composable
    private fun Form() {
        Column {
            OutlinedTextField(titleState.value as String, { titleState.value = it }, enabled = !loading, label = BookComposableActions.titleText.erased())
            OutlinedTextField(descriptionState.value as String, { descriptionState.value = it }, enabled = !loading, label = BookComposableActions.descriptionText.erased())
            OutlinedTextField(coverState.value as String, { coverState.value = it }, enabled = !loading, label = BookComposableActions.coverUrlText.erased())
        }
    }
}
