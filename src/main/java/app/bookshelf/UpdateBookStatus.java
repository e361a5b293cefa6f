/*
 * Sets one book's status and progress through the DAO's statusStatement. The three values are
 * bound first, and the statement then runs inside a database transaction. It is released
 * afterwards whether or not the run succeeded.
 */
package app.bookshelf;

import com.telvanix.reader.data.bookshelf.AppDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Same pattern as UpdateReadingProgress with three slots: 1 status, 2 progress and 3 slug. No
 * chapter or time is bound.
 */
public final class UpdateBookStatus implements Callable {
   public final BookshelfDao dao;
   public final String slug;
   public final int progressPercent;
   public final String status;

   public UpdateBookStatus(BookshelfDao dao, String slug, int progressPercent, String status) {
      this.dao = dao;
      this.slug = slug;
      this.progressPercent = progressPercent;
      this.status = status;
   }

   @Override
   public final Object call() {
      BookshelfDao dao = this.dao;
      BookshelfStatement statement = dao.statusStatement;
      AppDatabase database = dao.database;
      F1.i_2 stmt = statement.acquire();
      // All bindings happen before the transaction opens. If stmt.a() throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back.
      stmt.s(this.status, 1);
      stmt.A(this.progressPercent, 2);
      stmt.s(this.slug, 3);
      try {
         database.beginTransaction();
         try {
            stmt.a();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      } finally {
         statement.release(stmt);
      }

      return Unit.INSTANCE;
   }
}
