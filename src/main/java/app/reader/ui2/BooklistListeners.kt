/*
 * Packs up to five untyped values and a kind code into a one-argument callback that invoke
 * dispatches on. Kinds 0 and 1 and the fallback branch act on a book, a note or highlight text by
 * launching a task or calling a view model. Kinds 2, 3 and 4 take a list scope and make a fixed
 * sequence of list-building calls. Each branch casts first through fifth back to the types it
 * expects, so each value must sit in the slot its branch reads, or the cast throws.
 */
package app.reader.ui2

import N.b1_2
import android.content.Context
import app.reader.catalog.CatalogItemContent
import app.reader.common.ListItemKey
import app.dto.BookDto
import app.reader.home.HomeHeaderContent
import app.reader.home.HomeSectionContent
import app.reader.home.HomeSectionHeader
import app.reader.home.HomeSingletons
import app.reader.lazy.ItemContentType
import app.reader.settings.HistoryItemContent
import app.reader.settings.ItemKeySelector
import app.reader.settings.SettingsSingletons
import app.reader.source.SourceCatalog
import app.reader.source.SourceEntry
import app.reader.ui.ReaderDefaults
import app.reader.ui.ReaderListKey
import app.reader.ReaderViewModel
import app.reader.ui.TextSelection
import com.telvanix.reader.data.api.BooklistItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import t.u0

class BooklistListeners : (Any?) -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(onSelect: Function1<*, *>, state: N.e0_2, history: N.e0_2, scope: CoroutineScope, context: Context) {
        kind = 3
        first = onSelect
        second = state
        third = history
        fourth = scope
        fifth = context
    }

    constructor(viewModel: BooklistViewModel, booklistId: String, item: BooklistItemDto, state: N.e0_2, context: Context) {
        kind = 1
        third = viewModel
        first = booklistId
        fourth = item
        second = state
        fifth = context
    }

    /**
     * The parameters are listed as fourth, first, third, second, fifth and kind, and each is
     * assigned to the field of the same name, so the argument order does not match the field
     * order.
     */
    constructor(fourth: Any?, first: Any?, third: Any?, second: N.e0_2, fifth: Any?, kind: Int) {
        this.kind = kind
        this.fourth = fourth
        this.first = first
        this.third = third
        this.second = second
        this.fifth = fifth
    }

    /**
     * This matches the previous constructor, except that second is untyped and comes after fifth,
     * so a branch can store a list or a two-argument function there, as kind 4 does.
     */
    constructor(fourth: Any?, first: Any?, third: Any?, fifth: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.fourth = fourth
        this.first = first
        this.third = third
        this.fifth = fifth
        this.second = second
    }

    override fun invoke(p1: Any?): Any? {
        val result = Unit
        val fifth = this.fifth
        val second = this.second
        val first = this.first
        val fourth = this.fourth
        val third = this.third
        // The kind 3 and kind 1 constructors fix their codes, while the other two take the code as
        // an argument. Any code outside 0 to 4 runs the highlight branch.
        when (this.kind) {
            0 -> {
                val book = p1 as BookDto
                val slug = book.slug
                // A book whose slug is null is ignored: no task is launched, and Unit is still
                // returned.
                if (slug != null) {
                    val booklistId = first as String
                    val viewModel = third as BooklistViewModel
                    val state = second as N.e0_2
                    val context = fifth as Context
                    val task = AddBookTask(booklistId, slug, book, viewModel, context, state, null)
                    (fourth as CoroutineScope).launch(block = task)
                }
                return result
            }
            1 -> {
                val note = p1 as String
                val id = (fourth as BooklistItemDto).id
                // A blank note clears the stored one
                val noteOrNull = if (note.isBlank()) null else note
                // For example, a note of three spaces is blank, so updateItem gets null, while
                // "ok" is passed unchanged. The handler gets code 1, whereas the text-submit path
                // in BooklistCallbacks passes 2.
                val state = second as N.e0_2
                val context = fifth as Context
                val callback = BooklistResultHandler(state, context, 1)
                (third as BooklistViewModel).updateItem(first as String, id, noteOrNull, onResult = callback)
                return result
            }
            2 -> {
                val listScope = p1 as t.h_2
                val action = fourth as Function0<*>
                // The same action feeds both HomeHeaderContent instances, which differ only in
                // their second argument: 1 here and 2 for the one built last.
                val header = HomeHeaderContent(action, 1)
                t.t0(listScope, V.a_2(-629262851, header, true))
                t.t0(listScope, HomeSingletons.dividerItem)
                // The calls always run in this sequence: header, divider singleton, sections, a
                // section header over items, the items, and then the second header content.
                // onItemClick is shared by the sections and the items.
                val sections = first as List<*>
                val state = second as N.e0_2
                val onItemClick = third as Function1<*, *>
                val sectionContent = HomeSectionContent(sections, onItemClick, state, 0)
                t.t0(listScope, V.a_2(715616709, sectionContent, true))
                val items = fifth as List<*>
                val sectionHeader = HomeSectionHeader(0, items)
                t.t0(listScope, V.a_2(372732900, sectionHeader, true))
                val itemsContent = BooklistItemsContent(items, 3, onItemClick)
                t.t0(listScope, V.a_2(29849091, itemsContent, true))
                val footer = HomeHeaderContent(action, 2)
                t.t0(listScope, V.a_2(-313034718, footer, true))
                return result
            }
            3 -> {
                val listScope = p1 as t.h_2
                t.t0(listScope, SettingsSingletons.headerItem)
                val entries: Iterable<*> = SourceCatalog.entries
                val seen = HashSet<Any?>()
                val unique = ArrayList<Any?>()
                // Keep the first entry for each id
                for (entry in entries) {
                    // HashSet.add returns false for an id already seen. So for ids a, b, a, unique
                    // holds the first a entry and then b, in source order.
                    if (seen.add((entry as SourceEntry).id)) {
                        unique.add(entry)
                    }
                }
                val keySelector = ItemKeySelector(0)
                val size = unique.size
                val itemKey = ListItemKey(keySelector, 14, unique)
                val contentType = ItemContentType(4, unique)
                // The same onSelect is passed to both the catalog content and the history content
                // built below.
                val state = second as N.e0_2
                val onSelect = first as Function1<*, *>
                val itemContent = CatalogItemContent(unique, onSelect, state, 1)
                listScope.u0(size, itemKey, contentType, V.a_2(-632812321, itemContent, true))
                t.t0(listScope, SettingsSingletons.historyHeaderItem)
                val history: b1_2 = third as N.e0_2
                // An empty history yields only the emptyHistoryItem singleton. Otherwise
                // history.value is read again, and the entries get a key, a content type and
                // HistoryItemContent with the scope and the context.
                if ((history.value as List<*>).isEmpty()) {
                    t.t0(listScope, SettingsSingletons.emptyHistoryItem)
                } else {
                    val historyItems = history.value as List<*>
                    val historyKeySelector = ItemKeySelector(1)
                    val historySize = historyItems.size
                    val historyKey = ListItemKey(historyKeySelector, 15, historyItems)
                    val historyType = ListContentType(20, historyItems)
                    val coroutineScope = fourth as CoroutineScope
                    val context = fifth as Context
                    val historyContent = HistoryItemContent(historyItems, onSelect, coroutineScope, context)
                    listScope.u0(historySize, historyKey, historyType, V.a_2(-632812321, historyContent, true))
                }
                return result
            }
            4 -> {
                val listScope = p1 as t.h_2
                val keySelector = ItemKeySelector(8)
                // fourth must be an ArrayList, not just any List, or this cast throws, whereas
                // first is only required to be a List.
                val items = fourth as ArrayList<*>
                val size = items.size
                val itemKey = ReaderListKey(keySelector, 2, items)
                val contentType = ItemContentType(9, items)
                val onClick = fifth as Function1<*, *>
                val onAction = second as Function2<*, *, *>
                val others = first as List<*>
                val onSelect = third as Function1<*, *>
                val itemContent = BooklistItemContent(items, others, onSelect, onClick, onAction)
                listScope.u0(size, itemKey, contentType, V.a_2(-632812321, itemContent, true))
                return result
            }
            else -> {
                // addHighlight receives the selection's chapter index, start offset, end offset
                // and selected text, plus the typed content. Only after that call returns are the
                // second and fifth state values set to null.
                val content = p1 as String
                val selection = third as TextSelection
                val chapterIndex = selection.chapterIndex
                val startOffset = selection.startOffset
                val endOffset = selection.endOffset
                val selectedText = selection.selectedText
                (fourth as ReaderViewModel).addHighlight(first as String, chapterIndex, startOffset, endOffset, selectedText, content, null)
                val presets = ReaderDefaults.presets
                (second as N.e0_2).value = null
                (fifth as N.e0_2).value = null
                return result
            }
        }
    }
}
