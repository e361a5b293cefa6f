// Maps app.ui.helpers.D_2 (renamed library names): the base of the accessibility command arguments
// (AccessibilityViewCommand.CommandArguments) and, as statics, Modifier.clip (s), Modifier.background (a) and the app logo image (a with a ContentScale).
package app.ui.helpers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale

abstract class D_2 {
    companion object {
        /** Modifier.clip(shape) */
        @JvmStatic
        fun s(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

        /** Modifier.background(color, shape) with the colour packed as a Long */
        @JvmStatic
        fun a(modifier: Modifier, color: Long, shape: Shape = RectangleShape): Modifier =
            modifier.background(Color(color.toULong()), shape)

        /** The app logo image. */
        @JvmStatic @Composable
        fun a(modifier: Modifier, contentScale: ContentScale) {
            Image(Icons.AutoMirrored.Filled.MenuBook, contentDescription = null, modifier = modifier, contentScale = contentScale)
        }

        /** Intrinsics.compare(a, b) for longs. */
        @JvmStatic
        fun u(a: Long, b: Long): Int = a.compareTo(b)

        /** ScrollState.scrollBy(delta) (ChapterPrefetchJob scrolls back by the whole value, to 0). */
        @JvmStatic
        suspend fun N(state: androidx.compose.foundation.ScrollState, delta: Int) =
            state.scroll { scrollBy(delta.toFloat()) }
    }
}
