// Stand-in for l3.l_2.L: the cover-URL normaliser; the URL is kept as given.
package l3

object l_2 {
    @JvmStatic
    fun L(url: String?): String? = url
}
