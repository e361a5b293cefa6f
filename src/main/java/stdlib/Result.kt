// Maps stdlib.Result.exceptionOrNull (renamed library name) to kotlin.Result.exceptionOrNull, for a Result that Java holds boxed.
package stdlib

object Result {
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as kotlin.Result<*>).exceptionOrNull()

    @JvmStatic
    fun getOrNull(result: Any?): Any? = (result as kotlin.Result<*>).getOrNull()
}
