// Maps Z.o_2 (renamed library name) to androidx.compose.ui.Modifier.
package Z

typealias o_2 = androidx.compose.ui.Modifier
