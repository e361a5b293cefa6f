// Maps l3.d_2, an R8-merged holder of material-icons getters: p() = the update-section icon (SystemUpdate), u() = Share.
package l3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmStatic fun p(): ImageVector = Icons.Filled.SystemUpdate
    @JvmStatic fun u(): ImageVector = Icons.Filled.Share
    /** q() = the icon of MenuAction's default slot, drawn without a description (guess: Icons.Filled.Add). */
    @JvmStatic fun q(): ImageVector = Icons.Filled.Add
}
