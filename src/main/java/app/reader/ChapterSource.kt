// Maps app.reader.ChapterSource (PrefetchLinesJob's name for n.E0_2) to ScrollState: scroller = its value (n.E0_2.a), index() reads it, fetchLines = scrollTo.
package app.reader

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.IntState
import n.a

typealias ChapterSource = ScrollState

val ScrollState.scroller: IntState get() = a

fun IntState.index(): Int = intValue

suspend fun ScrollState.fetchLines(line: Int): Float = scrollTo(line)
