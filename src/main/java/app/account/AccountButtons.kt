// Own pieces missing from the first commit, called by app.ui.content.ScreenContentLambda case 7 / default: DeferredLambda and the IconPainters / IconVectors button contents.
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** A dialog button's click on [state]: guess, kind 1 confirms (true) and kind 3 dismisses (false), as the state's other setters do. */
class DeferredLambda(private val kind: Int, private val state: MutableState<Any?>) : () -> Any {
    override fun invoke(): Any {
        state.value = kind == 1
        return Unit
    }
}

object IconPainters {
    /** The confirm button's content: a check icon (guess from the name). */
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.Check, contentDescription = "确定") }
}

object IconVectors {
    /** The dismiss button's content (ScreenContentLambda default, the crash-log dialog's close): ComposeLambdas' 关闭. */
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = closeButton
}
