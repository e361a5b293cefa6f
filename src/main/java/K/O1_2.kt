// Maps K.O1_2.b (material3 ModalDrawerSheet, the reader's chapter drawer sheet), called with an explicit composer:
// (tonalElevation, $changed, containerColor, contentColor, composer, content, modifier, shape, windowInsets); a 0L
// colour and a null modifier / shape / insets take the drawer's defaults ($changed dropped).
package K

import app.ui.content.drawWith
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.content.erased

object O1_2 {
    @JvmStatic
    fun b(tonalElevation: Float, changed: Int, containerColor: Long, contentColor: Long, composer: Composer, content: Any,
          modifier: Modifier?, shape: Shape?, windowInsets: WindowInsets?) {
        drawWith(composer) {
            val container = if (containerColor == 0L) DrawerDefaults.modalContainerColor else Color(containerColor.toULong())
            ModalDrawerSheet(
                modifier = modifier ?: Modifier,
                drawerShape = shape ?: DrawerDefaults.shape,
                drawerContainerColor = container,
                drawerContentColor = if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
                drawerTonalElevation = tonalElevation.dp,
                windowInsets = windowInsets ?: DrawerDefaults.windowInsets,
                content = content.erased<@Composable ColumnScope.() -> Unit>(),
            )
        }
    }
}
