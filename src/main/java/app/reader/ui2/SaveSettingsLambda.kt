/*
 * Saves a booklist from four strings through BooklistApi, then handles the result. On success it
 * clears owner.state and reloads page 1 of the lists through the view model. On failure it shows a
 * short toast with the error message, or a fallback text when the error has none.
 */
package app.reader.ui2

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import app.booklist.BooklistApi

class SaveSettingsLambda(val keyOne: String, val keyTwo: String, val keyThree: String, val keyFour: String, val owner: ReaderStateHolder, val viewModel: BooklistViewModel2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = BooklistApi.saveBooklist(keyOne, keyTwo, keyThree, keyFour)
        val fallback = "保存失败"
        val context = owner.context
        result.onSuccess { saved ->
            owner.state.value = null
            Result.success(saved).exceptionOrNull()?.let { error ->
                Toast.makeText(context, error.message ?: "保存失败", 0).show()
            }
            viewModel.loadBooklists()
        }
        // onSuccess and this block never both act, because a Result is either a success or a
        // failure.
        result.exceptionOrNull()?.let { e1 ->
            Result.failure<Boolean>(e1).exceptionOrNull()?.let { error ->
                Toast.makeText(context, error.message ?: fallback, 0).show()
            }
        }
    }
}
