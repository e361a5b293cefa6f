// Maps w0.T_2 = Compose Placeable.PlacementScope and w0.U_2 = Placeable (renamed library names, BranchMapper).
package w0

import androidx.compose.ui.layout.Placeable

typealias T_2 = Placeable.PlacementScope
typealias U_2 = Placeable
