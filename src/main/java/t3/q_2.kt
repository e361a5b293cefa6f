// Maps t3.q_2 to retrofit2.HttpException, and its member d to the HTTP status code().
package t3

typealias q_2 = retrofit2.HttpException

val q_2.d: Int get() = code()
