/*
 * Room entity for one row of the bookshelf table; author, cover and chapter fields may be null,
 * while status, progress and both timestamps are always stored.
 */
package app.bookshelf

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookshelf")
data class BookEntity(
    @PrimaryKey
    @ColumnInfo(name = "slug")
    val slug: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "author")
    val author: String?,
    @ColumnInfo(name = "cover_url")
    val coverUrl: String?,
    @ColumnInfo(name = "first_chapter_id")
    val firstChapterId: String?,
    @ColumnInfo(name = "last_chapter_id")
    val lastChapterId: String?,
    @ColumnInfo(name = "last_chapter_title")
    val lastChapterTitle: String?,
    @ColumnInfo(name = "status")
    val status: String,
    @ColumnInfo(name = "progress_percent")
    val progressPercent: Int,
    @ColumnInfo(name = "added_at")
    val addedAt: Long,
    @ColumnInfo(name = "last_read_at")
    val lastReadAt: Long
)
