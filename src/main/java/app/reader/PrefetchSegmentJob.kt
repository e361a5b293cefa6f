/*
 * Loads a page range from the first layout index to the last index minus 0.9 times fraction, with
 * a fallback when that target is negative.
 */
package app.reader

suspend fun prefetchSegmentJob(pager: PageListState, fraction: Float) {
    val total = pager.layout.first.index()
    val t = (pager.layout.last.index() - (fraction * 0.9f).toInt())
    if (t >= 0) {
        pager.loadRange(total, t)
    } else if (total > 0) {
        pager.loadRange(total - 1, 0)
    }
}
