package app.booklist

import com.telvanix.reader.data.api.ApiClient

/** Fetches a book's detail and returns its cover URL. */
internal suspend fun fetchBookDetail(slug: String): String? =
    ApiClient.api.getBookDetail(slug = slug).coverUrl
