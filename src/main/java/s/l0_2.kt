// Maps s.l0_2 and s.m0_2 (renamed library names) to Compose's PaddingValues (its interface and the value PaddingValues(...) builds).
package s

typealias l0_2 = androidx.compose.foundation.layout.PaddingValues
typealias m0_2 = androidx.compose.foundation.layout.PaddingValues
