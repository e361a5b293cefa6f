// Maps n.j0_2 (renamed library name) to androidx.compose.foundation.MutatePriority (j0_2.Default = MutatePriority.Default).
package n

typealias j0_2 = androidx.compose.foundation.MutatePriority
