// Maps r2.n_2 (renamed library name) to kotlin.Result.
package r2

typealias n_2 = kotlin.Result<Any?>
