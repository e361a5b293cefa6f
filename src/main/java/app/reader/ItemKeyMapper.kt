// Stand-in written for ReaderActionCallback: ItemKeyMapper(mapper, kind, items) is a lazy-list key function: index -> mapper(items[index]).
package app.reader

import app.note.PlazaItemKeyMapper

// Guess: kinds 1 and 5 (its only callers) both read items[index] and hand it to the PlazaItemKeyMapper, as app.booklist.BranchMapper's list kinds do.
class ItemKeyMapper(
    private val mapper: PlazaItemKeyMapper,
    private val kind: Int,
    private val items: List<*>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = mapper.invoke(items[(index as Number).toInt()])
}
