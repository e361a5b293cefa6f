// Maps g0.T_2 (renamed library name) to androidx.compose.ui.graphics.Shape.
package g0

typealias T_2 = androidx.compose.ui.graphics.Shape
