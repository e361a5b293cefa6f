/*
 * Navigates with two String arguments, each passed through Uri.encode. Kind 0 builds
 * reader/{bookSlug}/{chapterId}, and any other kind builds character-admin/{src}/{bookId}.
 */
package app.ui.content

import android.net.Uri
import androidx.navigation.NavController

/**
 * Navigates to a two-segment route; both segments are URI-encoded.
 */
class RouteUriBuilder(
    val navController: NavController,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        val firstSegment = first as String
        val secondSegment = second as String
        when (kind) {
            0 -> {
                // Encoding keeps a "/" inside a value from splitting the route. For example,
                // ("a/b", "3") becomes "reader/a%2Fb/3".
                navController.navigate("reader/${Uri.encode(firstSegment)}/${Uri.encode(secondSegment)}")
                return Unit
            }
            else -> {
                navController.navigate("character-admin/${Uri.encode(firstSegment)}/${Uri.encode(secondSegment)}")
                return Unit
            }
        }
    }
}
