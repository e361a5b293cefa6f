/*
 * Writes one book's last-read data through lastReadStatement inside a transaction and releases the
 * statement afterwards.
 */
package app.bookshelf;

import com.telvanix.reader.data.bookshelf.AppDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateLastRead implements Callable {
   public final BookshelfDao dao;
   public final String slug;
   public final long $lastReadAt;
   public final String note;

   public UpdateLastRead(BookshelfDao dao, String slug, long lastReadAt, String note) {
      this.dao = dao;
      this.slug = slug;
      this.$lastReadAt = lastReadAt;
      this.note = note;
   }

   @Override
   public final Object call() {
      BookshelfDao dao = this.dao;
      BookshelfStatement statement = dao.lastReadStatement;
      AppDatabase database = dao.database;
      F1.i_2 stmt = statement.acquire();
      // Slot 1 gets the note, which BookshelfDao.updateLastRead fills with the last chapter id.
      // Slot 2 goes through r with no value, slot 3 takes the read time and slot 4 takes the slug.
      stmt.s(this.note, 1);
      stmt.r(2);
      stmt.A(this.$lastReadAt, 3);
      stmt.s(this.slug, 4);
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
