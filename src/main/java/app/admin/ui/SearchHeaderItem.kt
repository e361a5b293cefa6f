/*
 * Renders one of two header rows in a lazy list, picked by index: a SectionTitle built from the
 * library error with a retry action for index 0, and a search field for every other index. Both
 * read the shared library state and send actions to the view model; typing updates the query
 * through onQueryChange, while fetchBooks runs only on retry or the keyboard search action.
 */
package app.admin.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.reader.ui.ReaderScreens
import app.theme.AccentColor
import app.theme.CornerRadius
import app.theme.SurfaceColor
import app.theme.TextPrimary

class SearchHeaderItem(
    private val viewModel: BookListViewModel,
    private val uiState: MutableState<BookLibraryUiState>,
    val index: Int,
) {
    @Composable
    fun LazyItemScope.content() {
        when (index) {
            0 -> {
                val state = uiState.value
                ReaderScreens.SectionTitle(
                    text = state.error ?: "加载失败",
                    onRetry = { viewModel.fetchBooks() },
                )
            }
            else -> Column(modifier = Modifier.padding(horizontal = 16.dp), horizontalAlignment = Alignment.Start) {
                OutlinedTextField(
                    value = uiState.value.query,
                    onValueChange = remember(viewModel) { viewModel::onQueryChange },
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    placeholder = { Text("搜索书名或作者") },
                    leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { viewModel.fetchBooks() }),
                    singleLine = true,
                    shape = RoundedCornerShape(CornerRadius),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = TextPrimary,
                        unfocusedTextColor = TextPrimary,
                        focusedContainerColor = SurfaceColor,
                        unfocusedContainerColor = SurfaceColor,
                        cursorColor = AccentColor,
                        focusedBorderColor = Color.Transparent,
                        unfocusedBorderColor = Color.Transparent,
                    ),
                )
            }
        }
    }
}
