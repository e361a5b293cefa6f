// Own name missing from the first commit: a tab's text slot (PageListContent 1), the label as Text.
package app.reader.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** [text] as the slot's Text; [kind] 2 is the tab label (the only kind called). */
fun LabelContent(text: String, kind: Int): @Composable () -> Unit = { Text(text) }
