/*
 * Wraps a suspend lambda so call syntax runs it and returns its result.
 */
package app.reading.store

class InvokeBlock(private val block: suspend () -> Any?) {
    suspend operator fun invoke(): Any? {
        return block()
    }
}
