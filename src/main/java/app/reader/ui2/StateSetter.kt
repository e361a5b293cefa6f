/*
 * A single callback type that writes into a MutableState, with caseIndex choosing how the incoming
 * value is cast and whether it is written. Most cases store a String as is, some drop Strings
 * longer than a fixed limit, case 21 stores a Boolean, and case 2 sets the state to false only
 * when the incoming Result succeeds.
 */
package app.reader.ui2

import androidx.compose.runtime.MutableState

internal class StateSetter(
    private val caseIndex: Int,
    private val state: MutableState<*>,
) : (Any?) -> Unit {
    /**
     * The star-projected state type cannot accept a value, so set casts it to MutableState<Any?>
     * before writing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun set(value: Any?) {
        (state as MutableState<Any?>).value = value
    }

    // Length-limited cases ignore input that is too long instead of truncating it
    private fun setIfWithin(value: String, maxLength: Int) {
        // Example: under case 1, a 301-character string leaves the state unchanged, while a
        // 300-character one is stored.
        if (value.length <= maxLength) set(value)
    }

    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> set(value as String)
            1 -> setIfWithin(value as String, 300)
            // A failed Result leaves the state untouched.
            2 -> (value as Result<*>).onSuccess { set(false) }
            3 -> set(value as String)
            4 -> setIfWithin(value as String, 500)
            5 -> set(value as String)
            6 -> set(value as String)
            7 -> setIfWithin(value as String, 500)
            8 -> set(value as String)
            9 -> set(value as String)
            10 -> setIfWithin(value as String, 2000)
            11 -> set(value as String)
            12 -> setIfWithin(value as String, 1000)
            13 -> setIfWithin(value as String, 2000)
            14 -> set(value as String)
            15 -> setIfWithin(value as String, 200)
            16 -> set(value as String)
            17 -> set(value as String)
            18 -> set(value as String)
            19 -> set(value as String)
            20 -> set(value as String)
            21 -> set(value as Boolean)
            22 -> set(value as String)
            23 -> set(value as String)
            24 -> set(value as String)
            25 -> set(value as String)
            26 -> set(value as String)
            27 -> set(value as String)
            else -> set(value as String)
        }
    }
}
