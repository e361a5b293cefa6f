// Maps M2.B_2 (renamed library name) to kotlinx.coroutines.CoroutineScope.
package M2

typealias B_2 = kotlinx.coroutines.CoroutineScope
