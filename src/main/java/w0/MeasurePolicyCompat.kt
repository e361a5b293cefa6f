// Maps w0.I_2 (renamed library name) to androidx.compose.ui.layout.MeasurePolicy.
package w0

typealias I_2 = androidx.compose.ui.layout.MeasurePolicy
