// Maps l3.ActionIcons, a renamed holder of material-icons getters: reportIcon() = Report (举报), addIcon() = Add (添加 / 新建书单).
package l3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Report
import androidx.compose.ui.graphics.vector.ImageVector

object ActionIcons {
    @JvmStatic fun reportIcon(): ImageVector = Icons.Filled.Report
    @JvmStatic fun addIcon(): ImageVector = Icons.Filled.Add
}
