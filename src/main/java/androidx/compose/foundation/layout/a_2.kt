// Maps androidx.compose.foundation.layout.a_2 (renamed library name: PaddingKt): n(modifier, start, top, end, bottom, mask) = padding in dp (defaults are 0); k(modifier, all) = padding(all.dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmStatic fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun k(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    /** l(modifier, horizontal, vertical) = padding(horizontal.dp, vertical.dp) (BookDetailLambda's header card). */
    @JvmStatic fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
    /** m(modifier, horizontal, vertical, mask) with an Int vertical (BooklistItemContent's row): padding in dp; mask bit 1 leaves horizontal at 0. */
    @JvmStatic fun m(modifier: Modifier, horizontal: Float, vertical: Int, mask: Int): Modifier =
        modifier.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = vertical.dp)
    /** m(modifier, horizontal, vertical, mask) = padding(horizontal, vertical) in dp; mask bit 1 / 2 leaves horizontal / vertical at 0 (BooklistStatusContent). */
    @JvmStatic fun m(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp)
    // ProfileContentLambda: j(modifier, paddingValues) = padding(paddingValues);
    // a(h, v, mask) = PaddingValues(h, v) (mask 1: h defaulted to 0).
    @JvmStatic fun j(modifier: Modifier, padding: androidx.compose.foundation.layout.PaddingValues): Modifier = modifier.padding(padding)
    @JvmStatic fun a(horizontal: Float, vertical: Float, mask: Int): androidx.compose.foundation.layout.PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)
}
