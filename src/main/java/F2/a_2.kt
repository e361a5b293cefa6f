// Maps F2.a_2, an R8-merged holder of material-icons getters: x() = the creator-center icon (Edit).
package F2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic fun x(): ImageVector = Icons.Filled.Edit
    /** g / a_3: the cached PersonAdd and Block vectors ProfileContentLambda builds once. */
    @JvmField var g: ImageVector? = null
    @JvmField var a_3: ImageVector? = null
    /** O(start, end) = TextRange(start, end) (BooklistItemContent's read-aloud range); not an icon getter. */
    @JvmStatic fun O(start: Int, end: Int): androidx.compose.ui.text.TextRange = androidx.compose.ui.text.TextRange(start, end)
}
