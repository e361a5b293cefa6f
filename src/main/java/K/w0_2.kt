// Maps K.w0_2 (material3 DrawerState: the reader's chapter drawer, opened from the bottom panel).
package K

typealias w0_2 = androidx.compose.material3.DrawerState
