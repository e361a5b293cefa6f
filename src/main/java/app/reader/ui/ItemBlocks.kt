// Lazy-list item blocks in the plain FunctionN form the first commit hands to V.a_2 (a ComposableLambda must wrap a plain
// Function3 / Function4): each runs its composable content on the composer it is handed ($changed dropped).
package app.reader.ui

import app.ui.content.drawWith
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A single item: (LazyItemScope, Composer, changed). */
open class ItemBlock(private val content: @Composable LazyItemScope.() -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        drawWith(composer) { scope.content() }
    }
}

/** One of several items: (LazyItemScope, index, Composer, changed). */
open class IndexedItemBlock(private val content: @Composable LazyItemScope.(Int) -> Unit) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        drawWith(composer) { scope.content(index) }
    }
}
