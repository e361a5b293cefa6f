// Lazy-list item blocks in the plain FunctionN form the first commit hands to V.a_2 (a ComposableLambda must wrap a plain
// Function3 / Function4): each runs its composable content on the composer it is handed ($changed dropped).
package app.reader.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.content.erased

/** A single item: (LazyItemScope, Composer, changed). */
open class ItemBlock(private val content: @Composable LazyItemScope.() -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { scope.content() }
        body.erased<(Composer, Int) -> Unit>()(composer, 0)
    }
}

/** One of several items: (LazyItemScope, index, Composer, changed). */
open class IndexedItemBlock(private val content: @Composable LazyItemScope.(Int) -> Unit) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { scope.content(index) }
        body.erased<(Composer, Int) -> Unit>()(composer, 0)
    }
}
