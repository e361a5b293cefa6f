// Own icon holder missing from the first commit: filledicons.FilledIcons.liked() (ComposeSectionLambda kind 1, a liked post's icon).
package filledicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.ui.graphics.vector.ImageVector

object FilledIcons {
    fun liked(): ImageVector = Icons.Filled.Favorite
}
