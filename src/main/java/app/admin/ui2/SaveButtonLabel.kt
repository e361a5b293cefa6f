/*
 * Shows a save button's text, which switches to an in-progress label while saving is true. Every
 * kind value renders identical text, so kind does not change the output.
 */
package app.admin.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button label that shows whether a save is in progress. */
class SaveButtonLabel(
    private val saving: Boolean,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        when (kind) {
            0 -> Text((if (saving) "保存中…" else "保存"))
            1 -> Text((if (saving) "保存中…" else "保存"))
            else -> Text((if (saving) "保存中…" else "保存"))
        }
    }
}
