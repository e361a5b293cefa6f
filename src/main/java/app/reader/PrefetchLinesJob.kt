/*
 * Asks the source to fetch lines from the scroller index minus 0.9 times fraction, clamped at
 * zero.
 */
package app.reader

suspend fun prefetchLinesJob(source: ChapterSource, fraction: Float) {
    val p = (source.scroller.index() - fraction * 0.9f).toInt()
    val targetLine = if (p < 0) 0 else p
    source.fetchLines(targetLine)
}
