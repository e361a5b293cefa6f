// Maps renamed names of package y0 to the types of ComposeUiNode's constructor and setters (see y0/j_2.java).
package y0

typealias i_2 = () -> Any
typealias h_2 = (Any?, Any?) -> Unit
