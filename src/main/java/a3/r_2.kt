// Maps a3.r_2 (renamed library name): foundation's scroll helpers, r0 = Modifier.verticalScroll(state), j0 = rememberScrollState(); i = a comment input bar.
package a3

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object r_2 {
    fun r0(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @Composable
    fun j0(): ScrollState = rememberScrollState()

    /** j0(composer) = rememberScrollState() for a caller that holds the composer itself (PostDetailSections kind 1). */
    @Suppress("UNCHECKED_CAST")
    fun j0(composer: androidx.compose.runtime.Composer): ScrollState =
        (rememberScroll as Any as (androidx.compose.runtime.Composer, Int) -> ScrollState)(composer, 0)
    private val rememberScroll: @Composable () -> ScrollState = { rememberScrollState() }
    // i(onSubmit, composer, changed): the segment-comment sheet's input bar (app.components.CommentInputBar), drawn with the composer handed in.
    fun i(onSubmit: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.ui.content.drawWith(composer) { app.components.CommentInputBar { onSubmit(it) } }
}
