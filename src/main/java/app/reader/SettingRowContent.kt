/*
 * A weighted spacer takes up the row's free width and pushes the switch to the end of the row; the
 * switch shows enabled and passes its new checked value to onClick.
 */
package app.reader

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun RowScope.SettingRowContent(
    enabled: Boolean,
    onClick: ((Boolean) -> Unit)?,
) {
    Spacer(modifier = Modifier.weight(1f))
    Switch(
        checked = enabled,
        onCheckedChange = onClick,
    )
}
