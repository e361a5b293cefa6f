/*
 * Fetches the home data and writes it into the shared Compose state only on success, so a failed
 * fetch keeps the old value.
 */
package app.reader.post

import app.booklist.BooklistApi
import com.telvanix.reader.data.api.HomeResponse

class HomeLoadAction(
    private val homeData: androidx.compose.runtime.MutableState<HomeResponse?>,
) {
    suspend operator fun invoke() {
        val result = BooklistApi.fetchHome()
        if (result.isSuccess) homeData.value = result.getOrThrow()
    }
}
