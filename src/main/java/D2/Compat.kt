// Maps renamed library names of package D2 to the real Compose classes (one place per name, shared by all callers).
package D2

// UpdateDialogContent uses D2.a_2 / D2.c_2 raw (`as D2.c_2`), other project files use D2.a_2<Unit>:
// a typealias is either generic or not, so one of the two spellings must be edited. Raw spelling kept here.
typealias a_2 = () -> Any?
typealias c_2 = (Any?) -> Any?
typealias e_2 = (Any?, Any?) -> Any?
typealias f_2 = (Any?, Any?, Any?) -> Any?
