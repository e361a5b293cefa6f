/*
 * Retrofit declarations of the content endpoints. Each is a suspend function, so callers await it
 * inside a coroutine, and a failed call throws instead of returning a value.
 */
package com.telvanix.reader.data.api

import app.dto.BookDetailDto
import app.dto.BookListResponse
import app.dto.ChapterContentDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** 书籍内容源（书目、书籍详情、章节正文），经 [ApiClient.api] 调用。 */
interface TelvanixApi {
    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so a null keyword
     * sends no keyword at all.
     */
    @GET("api/books")
    suspend fun getBooks(
        @Query("page") page: Int,
        @Query("sort") sort: String,
        @Query("keyword") keyword: String?,
    ): BookListResponse

    @GET("api/books/{slug}")
    suspend fun getBookDetail(@Path("slug") slug: String): BookDetailDto

    @GET("api/chapters/{chapterId}")
    suspend fun getChapterContent(@Path("chapterId") chapterId: String): ChapterContentDto
}
