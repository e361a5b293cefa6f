// Own class missing from the first commit: a lazy list's key by index, [selector] applied to the item (PostListContent).
package app.reader.lists

/** The key of item [index]: [selector] of `items[index]`; [kind] names the list (unused by the key itself). */
class IndexedKey(private val selector: (Any?) -> Any?, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])!!
}
