package app.bookshelf;

import com.telvanix.reader.data.bookshelf.AppDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one book's progress through progressStatement. The slots are 1 last chapter id, 2 status
 * (the last chapter title column), 3 last read time, 4 progress and 5 slug.
 */
public final class UpdateReadingProgress implements Callable {
   public final BookshelfDao dao;
   public final String slug;
   public final String lastChapterId;
   public final long lastReadAt;
   public final int progressPercent;
   public final String status;

   public UpdateReadingProgress(BookshelfDao dao, String slug, String lastChapterId, long lastReadAt, int progressPercent, String status) {
      this.dao = dao;
      this.slug = slug;
      this.lastChapterId = lastChapterId;
      this.lastReadAt = lastReadAt;
      this.progressPercent = progressPercent;
      this.status = status;
   }

   @Override
   public final Object call() {
      BookshelfDao dao = this.dao;
      BookshelfStatement statement = dao.progressStatement;
      AppDatabase database = dao.database;
      F1.i_2 stmt = statement.acquire();
      // bindings take the value first, then the 1-based index
      stmt.s(this.slug, 5);
      String lastChapterId = this.lastChapterId;
      // A null chapter id goes to r on slot 1 instead of s.
      if (lastChapterId == null) {
         stmt.r(1);
      } else {
         stmt.s(lastChapterId, 1);
      }

      stmt.A(this.lastReadAt, 3);
      stmt.A(this.progressPercent, 4);
      stmt.s(this.status, 2);
      try {
         database.beginTransaction();
         try {
            stmt.a();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      } finally {
         // This is the outer finally, so the statement is released even when beginTransaction or
         // the execute throws.
         statement.release(stmt);
      }

      return Unit.INSTANCE;
   }
}
