/*
 * Fills a LazyListScope in one of two layouts fixed at construction. Each constructor sets mode
 * and stores its arguments in the untyped fields subject, owner and extra, and invoke casts them
 * back according to mode. Mode 0 emits a header card, an info section, a title, one row per
 * comment and an input bar. Mode 1 emits one row per list entry, followed by ListFooter.
 */
package app.reader.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.reader.list.ListFooter
import app.reader.list.ListUiState
import app.reader.ui.theme.ThemeController
import com.telvanix.reader.data.api.CharacterDetailResponse

// LazyColumn content: mode 0 builds the character detail list, mode 1 the entry list with its footer.
class CharacterLazyContent : (LazyListScope) -> Unit {
    private val mode: Int
    private val sectionState: State<*>
    private val uiState: State<*>
    private val footerState: State<*>
    private val subject: Any
    private val owner: Any
    private val extra: Any

    constructor(
        sectionState: State<*>,
        uiState: State<*>,
        footerState: State<*>,
        theme: ThemeController,
        host: X.t_2,
        listState: State<*>
    ) {
        // The casts in invoke's else branch expect theme in subject, host in owner and listState
        // in extra.
        mode = 1
        this.sectionState = sectionState
        this.uiState = uiState
        this.footerState = footerState
        this.subject = theme
        this.owner = host
        this.extra = listState
    }

    constructor(
        detail: CharacterDetailResponse,
        viewModel: CharacterViewModel,
        sectionState: State<*>,
        uiState: State<*>,
        footerState: State<*>,
        onAction: () -> Unit
    ) {
        // Here subject holds the detail, owner the view model and extra the action callback that
        // is passed to the input bar.
        mode = 0
        this.subject = detail
        this.owner = viewModel
        this.sectionState = sectionState
        this.uiState = uiState
        this.footerState = footerState
        this.extra = onAction
    }

    override fun invoke(LazyColumn: LazyListScope) {
        when (mode) {
            0 -> {
                val viewModel = owner as CharacterViewModel
                val detail = subject as CharacterDetailResponse
                // Mode 1 of CharacterCardContent puts the header inside the glass card.
                LazyColumn.item { CharacterCardContent(detail, viewModel, 1)() }
                LazyColumn.item { CharacterInfoSection(detail, viewModel, sectionState, uiState) }
                LazyColumn.item { CharacterListTitle(uiState) }
                // Comments are read from uiState when this runs; the cast throws if uiState holds
                // anything other than a CharacterUiState.
                val entries = (uiState.value as CharacterUiState).comments
                // Keying by id keeps each row's state with its comment as the list changes.
                LazyColumn.items(entries, key = { it.id }) { entry -> CharacterEntryItem(entry, viewModel) }
                @Suppress("UNCHECKED_CAST")
                val onAction = extra as () -> Unit
                LazyColumn.item { CharacterInputBar(sectionState, viewModel, footerState, onAction) }
            }
            else -> {
                val entries = (sectionState.value as ListUiState).entries
                val host = owner as X.t_2
                val listState = extra as State<*>
                val theme = subject as ThemeController
                LazyColumn.items(entries, key = { it.id }) { entry ->
                    ListEntryItem(entry, uiState, footerState, theme, host, listState, sectionState)
                }
                LazyColumn.item { ListFooter(sectionState, theme) }
            }
        }
    }
}
