// Maps F2.EditIcons, a renamed holder of material-icons getters: editIcon() = Edit (编辑书单 / 编辑备注).
package F2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

object EditIcons {
    @JvmStatic fun editIcon(): ImageVector = Icons.Filled.Edit
}
