package app.reader.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The booklist detail form that BookDetailSheet 0 hands to the 书单详情 toolbar: name, intro and the third field
 * (guess: 标签, as saveBooklist takes title, intro and tags), read-only while [loading]; the default kind's submit
 * button sends the three states.
 */
class BookDetailContent(
    private val loading: Boolean,
    private val titleState: MutableState<Any?>,
    private val descriptionState: MutableState<Any?>,
    private val coverState: MutableState<Any?>,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        Column {
            OutlinedTextField(titleState.value as String, { titleState.value = it }, enabled = !loading, label = { Text("书单名称") })
            OutlinedTextField(descriptionState.value as String, { descriptionState.value = it }, enabled = !loading, label = { Text("简介") })
            OutlinedTextField(coverState.value as String, { coverState.value = it }, enabled = !loading, label = { Text("标签") })
        }
    }
}
