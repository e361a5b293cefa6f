/*
 * Reads and writes the bookshelf table for coroutine callers by wrapping each operation in a
 * Callable and handing it to CoroutinesRoom.execute with the shared database. Reads use
 * BookshelfQuery, and writes use BookshelfWriter, UpdateBookStatus, UpdateReadingProgress or
 * UpdateLastRead. Writes pass true for the transaction flag, and findBySlug passes false with a
 * cancellation signal. The six BookshelfStatement fields are built once here and shared by the
 * writer callables, which acquire and release them around each run.
 */
package app.bookshelf;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.telvanix.reader.data.bookshelf.AppDatabase_Impl;
import com.telvanix.reader.data.bookshelf.AppDatabase;

public final class BookshelfDao implements BookshelfAccess {
   public final AppDatabase database;
   public final BookshelfStatement insertStatement;
   public final BookshelfStatement updateStatement;
   public final BookshelfStatement lastReadStatement;
   public final BookshelfStatement progressStatement;
   public final BookshelfStatement statusStatement;
   public final BookshelfStatement deleteStatement;

   /**
    * Each statement gets a distinct kind number, 0 through 5 in field order, on the same database.
    */
   public BookshelfDao(AppDatabase_Impl database) {
      this.database = database;
      this.insertStatement = new BookshelfStatement(database, 0);
      this.updateStatement = new BookshelfStatement(database, 1);
      this.lastReadStatement = new BookshelfStatement(database, 2);
      this.progressStatement = new BookshelfStatement(database, 3);
      this.statusStatement = new BookshelfStatement(database, 4);
      this.deleteStatement = new BookshelfStatement(database, 5);
   }

   public final Flow<List<BookEntity>> loadBookshelf() {
      // Rows come with the newest last_read_at first. The query is not released here, because the
      // kind 0 BookshelfQuery keeps it until that callable is finalized.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookshelf ORDER BY last_read_at DESC", 0);
      String[] tables = {"bookshelf"};
      BookshelfQuery callable = new BookshelfQuery(this, query, 0);
      // FlowKt.flow builds a cold Flow, so nothing runs against the database until the returned
      // flow is collected.
      B1.d_2 block = new B1.d_2(this.database, tables, callable, null);
      return FlowKt.flow(block);
   }

   @Override
   public Object insert(BookEntity book, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.Companion.execute(this.database, true, new BookshelfWriter(this, book, 0), $completion);
   }

   @Override
   public Object findBySlug(String slug, Continuation<? super BookEntity> $completion) {
      // If no row has this slug, the result is null; the kind 1 callable releases this query after
      // its one run.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookshelf WHERE slug = ? LIMIT 1", 1);
      query.bindString(1, slug);
      CancellationSignal signal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.Companion.execute(this.database, false, signal, new BookshelfQuery(this, query, 1), $completion);
   }

   @Override
   public Object updateStatus(String slug, String status, int progress, Continuation<? super Unit> $completion) {
      // UpdateBookStatus takes its arguments in the order slug, progress, status, which differs
      // from this method's parameter order.
      return CoroutinesRoom.Companion.execute(this.database, true, new UpdateBookStatus(this, slug, progress, status), $completion);
   }

   /** Takes only the slug: runs the slug writer, which deletes the row. */
   @Override
   public Object saveBook(String slug, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.Companion.execute(this.database, true, new BookshelfWriter(this, slug, 2), $completion);
   }

   /** A book's last chapter, its title, the read time and the progress (UpdateReadingProgress). */
   @Override
   public Object updateProgress(String slug, String lastChapterId, String lastChapterTitle, long lastReadAt, int progressPercent, Continuation<? super Unit> $completion) {
      // lastChapterTitle is the last constructor argument and is stored in
      // UpdateReadingProgress.status, which is bound to slot 2.
      return CoroutinesRoom.Companion.execute(this.database, true, new UpdateReadingProgress(this, slug, lastChapterId, lastReadAt, progressPercent, lastChapterTitle), $completion);
   }

   /** A book's last chapter and read time, its chapter title cleared (UpdateLastRead). */
   @Override
   public Object updateLastRead(String slug, String lastChapterId, long lastReadAt, Continuation<? super Unit> $completion) {
      // lastChapterId is stored in UpdateLastRead.note and bound to slot 1.
      return CoroutinesRoom.Companion.execute(this.database, true, new UpdateLastRead(this, slug, lastReadAt, lastChapterId), $completion);
   }
}
