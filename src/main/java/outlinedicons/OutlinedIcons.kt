// Own icon holder missing from the first commit: outlinedicons.OutlinedIcons.unliked() (ComposeSectionLambda kind 1, a post not liked).
package outlinedicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.ui.graphics.vector.ImageVector

object OutlinedIcons {
    fun unliked(): ImageVector = Icons.Outlined.FavoriteBorder
}
