// Maps G2.d_2 (renamed library name) to Compose's TextRange (BooklistItemContent's read-aloud range, F2.a_2.O).
package G2

typealias d_2 = androidx.compose.ui.text.TextRange
