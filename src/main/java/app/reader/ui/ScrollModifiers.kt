// Own helper for ReaderScreens2.horizontalScrollable: Modifier.horizontalScroll(state) with its defaults (Java cannot call the synthetic $default form).
package app.reader.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.ui.Modifier

internal fun horizontalScrollOf(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)
