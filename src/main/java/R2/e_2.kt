// Maps R2.e_2 (renamed coroutines name; ReaderPagerEffect's scope handed to the tap action) to CoroutineScope.
package R2

typealias e_2 = kotlinx.coroutines.CoroutineScope
