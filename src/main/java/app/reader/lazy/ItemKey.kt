// Own piece app.reader.lazy.ItemKey (BooklistCallbacks kind 1, BranchMapper's list-lookup shape): the key of item [index]
// is the selector's value for items[index].
package app.reader.lazy

class ItemKey(private val selector: Function1<*, *>, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (selector as (Any?) -> Any)(items[index])
}
