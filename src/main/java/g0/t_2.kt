// Maps g0.t_2 (renamed holder of Color constants) for the label colour CommentButtonFactory reads: c = Color.Gray (packed), a neutral tint beside the primary colour.
package g0

import androidx.compose.ui.graphics.Color

object t_2 {
    @JvmField val c: Long = Color.Gray.value.toLong()
    /** b(color, alpha) = Color.copy(alpha = alpha), packed. */
    @JvmStatic fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    /** b = Color.Black, packed (BookStatsCard's StarBorder path fill). */
    @JvmField val b: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()
}
