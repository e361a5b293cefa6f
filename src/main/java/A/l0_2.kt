// Maps A.l0_2 (renamed library name): q(composer, a, b, c) = three outlined group/node ends, end(a), end(b), end(c) (true = node).
package A

import androidx.compose.runtime.Composer

object l0_2 {
    @JvmStatic
    fun q(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (isNode in booleanArrayOf(first, second, third)) if (isNode) composer.endNode() else composer.endReplaceGroup()
    }
    /** e(a, b, prefix, separator) = the outlined string template "$prefix$a$separator$b" (BookDetailLambda's 离线下载中 3/12). */
    @JvmStatic
    fun e(first: Any?, second: Any?, prefix: String, separator: String): String = "$prefix$first$separator$second"
}
