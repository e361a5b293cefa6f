// Maps M2.B_2 (renamed library name) to kotlinx.coroutines.CoroutineScope (the scope a launched block runs in).
package M2

typealias B_2 = kotlinx.coroutines.CoroutineScope
