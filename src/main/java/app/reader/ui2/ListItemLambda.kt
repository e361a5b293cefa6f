/*
 * Picks a lambda by integer code: booklist items keyed by id, grid and catalog entries spanning
 * one cell, a no-op on a Boolean and Int, or chapters keyed by id.
 */
package app.reader.ui2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import catalog.CatalogEntry
import app.dto.ChapterDto
import com.telvanix.reader.data.api.BooklistItemDto
import grid.GridEntry

private fun ListItemLambda(type: Int) = when (type) {
    0 -> { _: Int, it: BooklistItemDto -> it.id }
    1 -> (fun LazyGridItemSpanScope.(it: GridEntry) = GridItemSpan(1)) as Function<*>
    2 -> (fun LazyGridItemSpanScope.(it: CatalogEntry) = GridItemSpan(1)) as Function<*>
    3 -> { _: Boolean, _: Int -> }
    else -> { _: Int, ch: ChapterDto -> ch.id ?: ch.index ?: 0 }
}
