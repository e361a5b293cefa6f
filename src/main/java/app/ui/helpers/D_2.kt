// Maps app.ui.helpers.D_2, an R8-merged holder: s(modifier, shape) = Modifier.clip; a(modifier, contentScale) = the app logo image.
package app.ui.helpers

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale

object D_2 {
    @JvmStatic fun s(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic @Composable
    fun a(modifier: Modifier, contentScale: ContentScale) {
        Image(Icons.AutoMirrored.Filled.MenuBook, contentDescription = null, modifier = modifier, contentScale = contentScale)
    }
}
