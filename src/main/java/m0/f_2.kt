// Maps m0.f_2 (renamed library name) to Compose's ImageVector.
package m0

typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
