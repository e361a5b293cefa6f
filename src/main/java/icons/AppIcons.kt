/*
 * Hands out Material's filled cloud vector through a single getter on a singleton.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icons (settings screens). */
object AppIcons {
    /**
     * Returns the library's icon as is, with nothing built or kept in this object.
     */
    fun cloud(): ImageVector = Icons.Filled.Cloud
}
