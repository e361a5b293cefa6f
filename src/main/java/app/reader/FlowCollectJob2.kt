/*
 * Returns at once unless mode is set; otherwise suspends while each value of N.d_2.Y goes to a
 * mode-0 ReaderStateCollector, which reads it as a Pair of Int.
 */
package app.reader

import app.reader.post.SelectionCheckAction
import N.Y

suspend fun flowCollectJob2(mode: Boolean, repository: t.y_2, viewModel: ChapterViewModel) {
    if (!mode) return
    N.d_2.Y(SelectionCheckAction(repository, 1)).collect(ReaderStateCollector(viewModel, 0))
}
