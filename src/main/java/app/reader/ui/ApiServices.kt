// Own pieces app.reader.ui.{Book,Chapter,Search,Shelf}ApiService: the singletons ServiceProvider hands out; nothing calls a member of them, so they hold none (guess: names of the book/chapter/search/shelf services the remote layer serves).
package app.reader.ui

object BookApiService

object ChapterApiService

object SearchApiService

object ShelfApiService
