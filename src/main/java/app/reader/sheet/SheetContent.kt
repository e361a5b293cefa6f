// Own piece app.reader.sheet.SheetContent (BooklistStatusContent kind 2, the content of the reader's chapter drawer sheet):
// 目录 and the book's catalog; a tap opens that chapter and closes the drawer (the reader's ChapterDrawer does the same).
package app.reader.sheet

import app.ui.content.drawWith
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.reader.ReaderUiState
import app.reader.ReaderViewModel
import app.reader.ChapterDrawerContent
import kotlinx.coroutines.CoroutineScope

class SheetContent(
    private val viewModel: ReaderViewModel,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val uiState: State<*>,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        drawWith(composer) { ChapterDrawerContent(viewModel, scope, drawerState, uiState as State<ReaderUiState>) }
    }
}
