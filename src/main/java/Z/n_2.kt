// Maps Z.n_2 (renamed library name) to Compose's Modifier.Node.
package Z

typealias n_2 = androidx.compose.ui.Modifier.Node
