// Maps K.M2_2 (renamed library name) to material3's Shapes.
package K

typealias M2_2 = androidx.compose.material3.Shapes
