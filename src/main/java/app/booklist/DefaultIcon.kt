// Own piece app.booklist.DefaultIcon (ItemContentLambda kind 1): updateBadge, the icon of a shelf book with an update (a guess: Icons.Filled.Notifications).
package app.booklist

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.ui.graphics.vector.ImageVector

object DefaultIcon {
    val updateBadge: ImageVector get() = Icons.Filled.Notifications
}
