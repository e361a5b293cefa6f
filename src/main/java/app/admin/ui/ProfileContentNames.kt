// ProfileContentLambda's names in its own package: its pull-to-refresh list is the community feed (guess: the app's one pull-to-refresh
// list, SquareViewModel / CommunityUiState), TextContentLambda (the sheet's quoted segment) and the library members it calls by short names.
package app.admin.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

typealias ListViewModel = app.reader.post.SquareViewModel
typealias ListUiState = app.reader.post.CommunityUiState

/** BoxScope's Modifier.align called as align(modifier, alignment). */
internal fun BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** Shapes.b = small, Typography.m = labelLarge (K.M2_2 / K.U3 fields by declaration order). */
internal val Shapes.b: Shape get() = small
internal val Typography.m: TextStyle get() = labelLarge

/** The segment-comment sheet's quoted text inside its Surface (kind 3 is the only one built). */
class TextContentLambda(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = app.ui.content.drawWith(composer) { Text(text, Modifier.padding(12.dp)) }
}
