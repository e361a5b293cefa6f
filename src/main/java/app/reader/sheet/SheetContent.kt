// Own piece app.reader.sheet.SheetContent (BooklistStatusContent kind 2, the content of the reader's chapter drawer sheet):
// the first commit's ReaderScreenBlock in its slots' order (kind 8: the book's chapters; a tap opens one and closes the drawer).
package app.reader.sheet

import app.ui.content.drawWith
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.reader.ui3.ReaderScreenBlock

class SheetContent(
    private val viewModel: Any?,
    private val scope: Any?,
    private val drawerState: Any?,
    private val uiState: Any?,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        drawWith(composer) { ReaderScreenBlock(viewModel, scope, drawerState, uiState, kind).invoke(column) }
    }
}
