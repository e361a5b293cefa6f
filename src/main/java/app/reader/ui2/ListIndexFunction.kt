/*
 * Maps a list position to a value. Every branch, ids 0 to 28 and any other id, reads list[index]
 * and returns null, so id never changes the outcome. The read means an index outside 0 until
 * list.size throws IndexOutOfBoundsException before anything is returned. A valid index always
 * yields null, whatever the element is.
 */
package app.reader.ui2

/**
 * Implements Function1<Int, Any?>, so an instance can be passed wherever a one-argument function
 * from index to value is expected.
 */
internal class ListIndexFunction(
    private val id: Int,
    private val list: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        // With a three-item list, invoke(2) returns null and invoke(3) throws. The same holds for
        // id 0, id 15 or id 99.
        when (id) {
            0 -> {
                // The element is read only for its bounds check, and its value is discarded.
                list[index]
                return null
            }
            1 -> {
                list[index]
                return null
            }
            2 -> {
                list[index]
                return null
            }
            3 -> {
                list[index]
                return null
            }
            4 -> {
                list[index]
                return null
            }
            5 -> {
                list[index]
                return null
            }
            6 -> {
                list[index]
                return null
            }
            7 -> {
                list[index]
                return null
            }
            8 -> {
                list[index]
                return null
            }
            9 -> {
                list[index]
                return null
            }
            10 -> {
                list[index]
                return null
            }
            11 -> {
                list[index]
                return null
            }
            12 -> {
                list[index]
                return null
            }
            13 -> {
                list[index]
                return null
            }
            14 -> {
                list[index]
                return null
            }
            15 -> {
                list[index]
                return null
            }
            16 -> {
                list[index]
                return null
            }
            17 -> {
                list[index]
                return null
            }
            18 -> {
                list[index]
                return null
            }
            19 -> {
                list[index]
                return null
            }
            20 -> {
                list[index]
                return null
            }
            21 -> {
                list[index]
                return null
            }
            22 -> {
                list[index]
                return null
            }
            23 -> {
                list[index]
                return null
            }
            24 -> {
                list[index]
                return null
            }
            25 -> {
                list[index]
                return null
            }
            26 -> {
                list[index]
                return null
            }
            27 -> {
                list[index]
                return null
            }
            28 -> {
                list[index]
                return null
            }
            else -> {
                // Ids outside 0 to 28 reach this branch and behave exactly like the numbered ones.
                list[index]
                return null
            }
        }
    }
}
