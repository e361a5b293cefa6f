// Maps H0.N_2 (renamed library name) to androidx.compose.ui.text.TextStyle.
package H0

typealias N_2 = androidx.compose.ui.text.TextStyle
