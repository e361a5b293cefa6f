// Maps renamed names of package N0 to Compose text classes (A_2 = TextFieldValue).
package N0

typealias A_2 = androidx.compose.ui.text.input.TextFieldValue
