// Own name missing from the first commit: PageListContent 2's quote slot is ui2.DetailDialogContent (kind 6: the anchor's quoted text).
package app.reader.community

import androidx.compose.runtime.Composable
import app.reader.ui2.DetailDialogContent
import app.ui.content.erased

fun AnchorContent(kind: Int, target: Any?): @Composable () -> Unit = DetailDialogContent(kind, target).erased()
