/*
 * Fetches categories from a new repository and stores them in state, or stores an empty list when
 * the result holds no value.
 */
package app.admin.ui

class LoadBookListCoroutine(
	private val state: androidx.compose.runtime.MutableState<Any>
) {

    suspend fun run() {
        val categories = app.repository.BookRepository().getCategories()
        state.value = categories.getOrNull() ?: emptyList<String>()
    }
}
