// util.Formats, written for BookDetailLambda (cover model and word count of the detail header; the first commit has it nowhere).
package util

object Formats {
    /** The model coil loads for a cover: the URL through the app's cover-URL normaliser (l3.l_2.L), "" when there is none. */
    @JvmStatic
    fun coverModel(url: String?): Comparable<*> = l3.l_2.L(url) ?: ""

    /** A word count as the header's tag shows it (guess): 12.3万字 from ten thousand on, else 8500字; none gives 0字. */
    @JvmStatic
    fun formatCount(count: Int?): String {
        val n = count ?: 0
        return if (n >= 10_000) String.format("%.1f万字", n / 10_000.0) else "${n}字"
    }
}
