// Maps s.r0_2 (renamed library name) to Compose's MeasurePolicy (the row policy s.q0_2.b returns).
package s

typealias r0_2 = androidx.compose.ui.layout.MeasurePolicy
