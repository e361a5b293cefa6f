/*
 * Runs one prepared bookshelf query against the DAO's database and maps the cursor to a result
 * chosen by the kind number. Kind 0 builds a list of BookEntity rows, and kind 1 builds a single
 * BookEntity or null. Any other kind reduces the first column of the first row to a Boolean. Kind
 * 0 leaves its query unreleased, so the callable can run many times, and frees it in finalize; the
 * other kinds release their query at the end of call.
 */
package app.bookshelf;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.telvanix.reader.data.bookshelf.AppDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Kind 0 reads all books, kind 1 reads a single book, other kinds read a single boolean.
 */
public final class BookshelfQuery implements Callable {
   /**
    * Selects the branch in both call and finalize; only 0 and 1 have their own branches, and every
    * other value takes the Boolean path.
    */
   public final int $query_kind;
   public final BookshelfDao dao;
   public final RoomSQLiteQuery $_sql;

   public BookshelfQuery(BookshelfDao dao, RoomSQLiteQuery sql, int queryKind) {
      this.$query_kind = queryKind;
      this.dao = dao;
      this.$_sql = sql;
   }

   @Override
   public final Object call() {
      switch (this.$query_kind) {
         case 0: {
            // The null argument means no CancellationSignal, so this read cannot be cancelled from
            // outside once it starts.
            Cursor _cursor = this.dao.database.query(this.$_sql, null);
            ArrayList list;
            try {
               // Column indexes come from a.a_2.q by name, once before any row is read, and the
               // loop reuses them for every row.
               int _cursorIndexOfSlug = a.a_2.q(_cursor, "slug");
               int _cursorIndexOfTitle = a.a_2.q(_cursor, "title");
               int _cursorIndexOfAuthor = a.a_2.q(_cursor, "author");
               int _cursorIndexOfCoverUrl = a.a_2.q(_cursor, "cover_url");
               int _cursorIndexOfFirstChapterId = a.a_2.q(_cursor, "first_chapter_id");
               int _cursorIndexOfLastChapterId = a.a_2.q(_cursor, "last_chapter_id");
               int _cursorIndexOfLastChapterTitle = a.a_2.q(_cursor, "last_chapter_title");
               int _cursorIndexOfStatus = a.a_2.q(_cursor, "status");
               int _cursorIndexOfProgressPercent = a.a_2.q(_cursor, "progress_percent");
               int _cursorIndexOfAddedAt = a.a_2.q(_cursor, "added_at");
               int _cursorIndexOfLastReadAt = a.a_2.q(_cursor, "last_read_at");
               // The list is sized from getCount, so it never grows for this cursor's rows; an
               // empty table gives an empty list, not null.
               list = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  // slug, title and status are read without an isNull check. author, cover_url,
                  // both chapter ids and last_chapter_title each get one and become Java null for
                  // SQL NULL.
                  String slug = _cursor.getString(_cursorIndexOfSlug);
                  String title = _cursor.getString(_cursorIndexOfTitle);
                  String author;
                  if (_cursor.isNull(_cursorIndexOfAuthor)) {
                     author = null;
                  } else {
                     author = _cursor.getString(_cursorIndexOfAuthor);
                  }

                  String coverUrl;
                  if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                     coverUrl = null;
                  } else {
                     coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                  }

                  String firstChapterId;
                  if (_cursor.isNull(_cursorIndexOfFirstChapterId)) {
                     firstChapterId = null;
                  } else {
                     firstChapterId = _cursor.getString(_cursorIndexOfFirstChapterId);
                  }

                  String lastChapterId;
                  if (_cursor.isNull(_cursorIndexOfLastChapterId)) {
                     lastChapterId = null;
                  } else {
                     lastChapterId = _cursor.getString(_cursorIndexOfLastChapterId);
                  }

                  String lastChapterTitle;
                  if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
                     lastChapterTitle = null;
                  } else {
                     lastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
                  }

                  String status = _cursor.getString(_cursorIndexOfStatus);
                  int progressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
                  long addedAt = _cursor.getLong(_cursorIndexOfAddedAt);
                  long lastReadAt = _cursor.getLong(_cursorIndexOfLastReadAt);
                  list.add(new BookEntity(slug, title, author, coverUrl, firstChapterId, lastChapterId, lastChapterTitle, status, progressPercent, addedAt, lastReadAt));
               }
            } finally {
               // Only the cursor is closed here; the query stays acquired for later calls and is
               // released in finalize.
               _cursor.close();
            }

            return list;
         }
         // Same column mapping as kind 0, but for at most one row, and moveToFirst decides whether
         // a book exists at all.
         case 1: {
            AppDatabase database = this.dao.database;
            RoomSQLiteQuery query = this.$_sql;
            BookEntity book = null;
            Cursor _cursor = database.query(query, null);
            try {
               int _cursorIndexOfSlug = a.a_2.q(_cursor, "slug");
               int _cursorIndexOfTitle = a.a_2.q(_cursor, "title");
               int _cursorIndexOfAuthor = a.a_2.q(_cursor, "author");
               int _cursorIndexOfCoverUrl = a.a_2.q(_cursor, "cover_url");
               int _cursorIndexOfFirstChapterId = a.a_2.q(_cursor, "first_chapter_id");
               int _cursorIndexOfLastChapterId = a.a_2.q(_cursor, "last_chapter_id");
               int _cursorIndexOfLastChapterTitle = a.a_2.q(_cursor, "last_chapter_title");
               int _cursorIndexOfStatus = a.a_2.q(_cursor, "status");
               int _cursorIndexOfProgressPercent = a.a_2.q(_cursor, "progress_percent");
               int _cursorIndexOfAddedAt = a.a_2.q(_cursor, "added_at");
               int _cursorIndexOfLastReadAt = a.a_2.q(_cursor, "last_read_at");
               if (_cursor.moveToFirst()) {
                  String slug = _cursor.getString(_cursorIndexOfSlug);
                  String title = _cursor.getString(_cursorIndexOfTitle);
                  String author;
                  if (_cursor.isNull(_cursorIndexOfAuthor)) {
                     author = null;
                  } else {
                     author = _cursor.getString(_cursorIndexOfAuthor);
                  }

                  String coverUrl;
                  if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                     coverUrl = null;
                  } else {
                     coverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                  }

                  String firstChapterId;
                  if (_cursor.isNull(_cursorIndexOfFirstChapterId)) {
                     firstChapterId = null;
                  } else {
                     firstChapterId = _cursor.getString(_cursorIndexOfFirstChapterId);
                  }

                  String lastChapterId;
                  if (_cursor.isNull(_cursorIndexOfLastChapterId)) {
                     lastChapterId = null;
                  } else {
                     lastChapterId = _cursor.getString(_cursorIndexOfLastChapterId);
                  }

                  String lastChapterTitle;
                  if (_cursor.isNull(_cursorIndexOfLastChapterTitle)) {
                     lastChapterTitle = null;
                  } else {
                     lastChapterTitle = _cursor.getString(_cursorIndexOfLastChapterTitle);
                  }

                  String status = _cursor.getString(_cursorIndexOfStatus);
                  int progressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
                  long addedAt = _cursor.getLong(_cursorIndexOfAddedAt);
                  long lastReadAt = _cursor.getLong(_cursorIndexOfLastReadAt);
                  book = new BookEntity(slug, title, author, coverUrl, firstChapterId, lastChapterId, lastChapterTitle, status, progressPercent, addedAt, lastReadAt);
               }
            } finally {
               _cursor.close();
               // Releasing returns the query to Room's shared pool, so a kind 1 callable must not
               // be called a second time.
               query.release();
            }

            // Null when the query matched no row, for example a slug that is not on the shelf.
            return book;
         }
         default: {
            AppDatabase database = this.dao.database;
            RoomSQLiteQuery query = this.$_sql;
            Cursor _cursor = database.query(query, null);
            try {
               // Column 0 is read as an int, so a nonzero value gives TRUE and 0 gives FALSE. An
               // empty result also gives FALSE, so the caller cannot tell a missing row from a
               // zero.
               return _cursor.moveToFirst() ? Boolean.valueOf(_cursor.getInt(0) != 0) : Boolean.FALSE;
            } finally {
               _cursor.close();
               query.release();
            }
         }
      }
   }

   @Override
   public void finalize() throws Throwable {
      // Every kind other than 0 releases its query at the end of call, so for those kinds this
      // only defers to the superclass.
      switch (this.$query_kind) {
         case 0:
            // the query of kind 0 is released only when this callable is collected
            this.$_sql.release();
            return;
         default:
            super.finalize();
            return;
      }
   }
}
