// AdminPanelContent's admin names, pointed at the admin screens' own: the book admin (FollowState, BookAdminUiState), the character admin
// (CharacterAdminViewModel, CharacterAdminUiState) and its book search.
package app.admin.ui

import androidx.compose.runtime.Composable
import com.telvanix.reader.data.api.AdminBookDto

typealias BooksUiState = app.admin.ui2.BookAdminUiState
typealias AdminBooksViewModel = app.admin.ui2.FollowState
typealias CharactersUiState = app.admin.ui2.CharacterAdminUiState
typealias AdminViewModel = app.admin.ui2.CharacterAdminViewModel

@Composable
fun AdminBookPicker(onPick: (AdminBookDto) -> Unit) = app.admin.ui2.AdminBookSearch(onPick)
