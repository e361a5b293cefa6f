// Own slots missing from the first commit: the segment comment field's placeholder (PageListContent 2).
package app.reader.editor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object EditorComposables {
    /** 发表段评, as the segment comments screen's field. */
    val inputPlaceholder: @Composable () -> Unit = { Text("发表段评") }
}
