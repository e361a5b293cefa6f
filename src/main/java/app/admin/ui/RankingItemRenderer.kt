/*
 * Shows a ranking section, monthly for type 0 and popularity for any other type, passing the
 * content callback through unchanged.
 */
package app.admin.ui

import androidx.compose.runtime.Composable
import app.reader.ui.RankingSection

class RankingItemRenderer(
	val type: Int,
	val content: (String) -> Unit
) {

    @Composable
    operator fun invoke(scope: Any) {
        when (type) {
            0 -> RankingSection("monthly", content)
            else -> RankingSection("popularity", content)
        }
    }
}
