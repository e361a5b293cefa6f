// Maps D0.e_2 (renamed library name) to kotlin.NoWhenBranchMatchedException.
package D0

typealias e_2 = kotlin.NoWhenBranchMatchedException
