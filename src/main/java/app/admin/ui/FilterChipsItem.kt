/*
 * Renders one of two filter rows inside a lazy list, chosen by index: category chips for index 0,
 * and status plus sort chips otherwise. Because the two constructor states change meaning with
 * index, the content function casts them unchecked at composition time, so passing the wrong pair
 * for an index fails there with a ClassCastException. Category and sort choices go to the view
 * model, while the status choice is written straight into the caller's state.
 */
package app.admin.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reader.ui.ReaderScreens

class FilterChipsItem(
    private val viewModel: BookListViewModel,
    // For index 0 these hold the library state and the category list;
    // otherwise the status filter and the library state.
    private val uiState: MutableState<*>,
    private val categories: MutableState<*>,
    val index: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun LazyItemScope.content() {
        // Index 0 is the only value with its own branch; every other index draws the status and
        // sort row.
        when (index) {
            // This row scrolls sideways so any number of categories fits on one line.
            0 -> Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The fixed first chip maps to the category value "all" and is selected when the
                // library state holds that value.
                ReaderScreens.CategoryChip("全部", (uiState.value as BookLibraryUiState).category == "all") {
                    viewModel.setCategory("all")
                }
                (categories.value as List<String>).forEach { category ->
                    ReaderScreens.CategoryChip(category, (uiState.value as BookLibraryUiState).category == category) {
                        viewModel.setCategory(category)
                    }
                }
            }
            else -> {
                val statusFilter = uiState as MutableState<String>
                val libraryState = categories as MutableState<BookLibraryUiState>
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Status chips only write the local filter state and make no view model call,
                    // so any refiltering depends on whoever reads that state.
                    ReaderScreens.ErrorBanner("全部", statusFilter.value == "all") {
                        statusFilter.value = "all"
                    }
                    ReaderScreens.ErrorBanner("连载中", statusFilter.value == "ONGOING") {
                        statusFilter.value = "ONGOING"
                    }
                    ReaderScreens.ErrorBanner("已完结", statusFilter.value == "COMPLETED") {
                        statusFilter.value = "COMPLETED"
                    }
                    // This row is not scrollable and so has a bounded width, letting the weighted
                    // spacer take the leftover room and push the two sort chips to the end.
                    Spacer(Modifier.weight(1f))
                    FilterChip(
                        selected = libraryState.value.sort == "latest",
                        onClick = { viewModel.setSort("latest") },
                        label = { Text("最新") },
                    )
                    FilterChip(
                        selected = libraryState.value.sort == "popular",
                        onClick = { viewModel.setSort("popular") },
                        label = { Text("热门") },
                    )
                }
            }
        }
    }
}
