/*
 * Supplies a dependency chosen by an integer selector each time it is invoked. Selectors 0, 2 and
 * 6 build a fresh instance on every call. Selectors 1, 3, 4 and 5 hand back the same referenced
 * object each time, and any other value creates a new API client.
 */
package app.repo

import app.input.AppHolder
import app.reader.ui.BookApiService
import app.reader.ui.ChapterApiService
import app.profile.ProfileViewModel
import app.reader.ui.SearchApiService
import app.reader.ui.ShelfApiService
import app.settings.AppSettingsRepository
import coil.ImageLoader
import com.telvanix.reader.data.api.ApiClient

internal class ServiceProvider(private val selector: Int) : () -> Any {
    override fun invoke(): Any = when (selector) {
        0 -> AppSettingsRepository(AppHolder.app)
        1 -> BookApiService
        2 -> ProfileViewModel()
        3 -> ChapterApiService
        4 -> SearchApiService
        5 -> ShelfApiService
        // Each invocation builds a separate ImageLoader, so callers should keep the result.
        6 -> ImageLoader.Builder(AppHolder.app).build()
        else -> ApiClient.createApi()
    }
}
