// common.BoundCallback, written for app.reader.detail.BookStatsCard (the ad box's click; the first commit has it nowhere).
package common

/** Kind 15 (the only kind called): hands the bound [value] (the ad creative) to [callback]. */
class BoundCallback(
    val callback: (Any?) -> Any?,
    val kind: Int,
    val value: Any?,
) : () -> Unit {
    override fun invoke() { callback(value) }
}
