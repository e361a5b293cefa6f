// app.reader.detail.ButtonLabelContent, written for BookStatsCard (its two button labels; the first commit has it nowhere).
package app.reader.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.content.erased

/**
 * The Function3 block V.b_2 wraps as a button's content: kind 0 the vote button with the votes left today ([count]),
 * kind 1 the read button (guess: 开始阅读; its count is not shown).
 */
class ButtonLabelContent(val count: Int, val kind: Int) : (RowScope, Composer, Int) -> Unit {
    private val block: @Composable RowScope.() -> Unit = { Text(if (kind == 0) "投月票（余 $count）" else "开始阅读") }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        block.erased<(RowScope, Composer, Int) -> Unit>()(scope, composer, changed)
}
