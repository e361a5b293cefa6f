// Maps coil.compose.SingletonAsyncImageKt.AsyncImage-gl8XCv8 (coil 2.7 AsyncImage, called with an explicit composer and masks; Kotlin can't reach the facade) to coil's AsyncImage.
package app.ui.images

import app.ui.content.drawWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

object SingletonAsyncImageKt {
    /**
     * AsyncImage(model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter,
     * filterQuality, clipToBounds, modelEqualityDelegate): a bit of [defaults] set leaves that parameter at coil's
     * default (transform, onState, filterQuality and modelEqualityDelegate always are).
     */
    @JvmStatic
    fun AsyncImage_gl8XCv8(model: Any?, contentDescription: String?, modifier: Modifier?, transform: Any?, onState: Any?,
                           alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?,
                           filterQuality: Int, clipToBounds: Boolean, modelEqualityDelegate: Any?, composer: Composer,
                           changed: Int, changed1: Int, defaults: Int) {
        fun keep(bit: Int) = defaults and (1 shl bit) == 0
        drawWith(composer) {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = if (keep(2) && modifier != null) modifier else Modifier,
                alignment = if (keep(5) && alignment != null) alignment else Alignment.Center,
                contentScale = if (keep(6) && contentScale != null) contentScale else ContentScale.Fit,
                alpha = if (keep(7)) alpha else DefaultAlpha,
                colorFilter = if (keep(8)) colorFilter else null,
                clipToBounds = if (keep(10)) clipToBounds else true,
            )
        }
    }

    /** The same AsyncImage under its JVM name (BooklistItemContent calls it so). */
    @JvmStatic
    fun `AsyncImage-gl8XCv8`(model: Any?, contentDescription: String?, modifier: Modifier?, transform: Any?, onState: Any?,
                             alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?,
                             filterQuality: Int, clipToBounds: Boolean, modelEqualityDelegate: Any?, composer: Composer,
                             changed: Int, changed1: Int, defaults: Int) =
        AsyncImage_gl8XCv8(model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha,
            colorFilter, filterQuality, clipToBounds, modelEqualityDelegate, composer, changed, changed1, defaults)
}
