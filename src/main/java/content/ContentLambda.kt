// content.ContentLambda, written for BookDetailLambda (the same class as PageListContent's app.ui.content.ContentLambda; the first commit has it nowhere).
package content

import app.ui.content.drawWith
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.reader.ui2.ComposableSlotLambda

/**
 * A content block V.b_2 wraps (scope, composer, changed): kind 5 the shelf button's label from [state] (a
 * MutableState<Boolean>: 移出书架 / 加入书架, as ComposableSlotLambda 5); kind 4 the book's intro (notes B).
 */
class ContentLambda(val kind: Int, val state: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawWith(composer as Composer) {
            if (kind == 5) {
                @Suppress("UNCHECKED_CAST")
                ComposableSlotLambda(5, state as MutableState<Any?>)(scope)
            } else {
                Text((state as app.dto.BookDetailDto).intro ?: "", style = MaterialTheme.typography.bodyMedium)
            }
        }
        return Unit
    }
}
