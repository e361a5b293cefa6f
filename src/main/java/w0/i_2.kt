// Maps w0.i_2, ContentScale's companion: field a = ContentScale.Crop.
package w0

import androidx.compose.ui.layout.ContentScale

object i_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
}
/** w0.N_2 = ContentScale, the type of i_2.a (BookDetailLambda's cover). */
typealias N_2 = ContentScale
