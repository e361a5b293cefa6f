// The booklist card of the home featured lists (app.reader.ui.booklist.showBooklistCard, called by BookListItemContent).
package app.reader.ui.booklist

import androidx.compose.runtime.Composable
import app.reader.ui.components.BooklistSummaryCard
import com.telvanix.reader.data.api.BooklistSummary

@Composable
fun showBooklistCard(booklist: BooklistSummary, onClick: () -> Unit) = BooklistSummaryCard(booklist, onClick)
