// Java callers (detail BooklistSelectLambda) name this file's class ReaderScreens2.
@file:JvmName("ReaderScreens2")
package screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.booklist.BooklistApi
import app.reader.detail.BookDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Adds the book [bookId] to the booklist [listId] (the detail screen's 加入书单 sheet): a toast tells the result,
 * posting ends and the sheet closes on success.
 */
fun launchSend(
    @Suppress("UNUSED_PARAMETER") viewModel: BookDetailViewModel,
    scope: CoroutineScope,
    bookId: String,
    posting: MutableState<Boolean>,
    context: Context,
    dialogVisible: MutableState<Boolean>,
    listId: String,
) {
    posting.value = true
    scope.launch(Dispatchers.Main) {
        val result = BooklistApi.addItem(listId, bookId, null, null)
        posting.value = false
        if (result.isSuccess) {
            Toast.makeText(context, "已加入书单", Toast.LENGTH_SHORT).show()
            dialogVisible.value = false
        } else {
            Toast.makeText(context, result.exceptionOrNull()?.message ?: "加入失败", Toast.LENGTH_SHORT).show()
        }
    }
}
