/*
 * Runs one write from BookshelfDao on the DAO's shared statements, chosen by the kind number. Kind
 * 0 inserts a BookEntity through insertStatement, and kind 1 writes one through updateStatement.
 * Any other kind binds a String to slot 1 of deleteStatement. Each branch runs inside a database
 * transaction and returns Unit.INSTANCE.
 */
package app.bookshelf;

import com.telvanix.reader.data.bookshelf.AppDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Kind 0 inserts a book, kind 1 updates a book, other kinds bind the string value to deleteStatement.
 */
public final class BookshelfWriter implements Callable {
   public final int $query_kind;
   public final BookshelfDao dao;
   /**
    * Holds a BookEntity for kinds 0 and 1 and a String for the others; the casts in call throw
    * ClassCastException on a mismatch.
    */
   public final Object value;

   public BookshelfWriter(BookshelfDao dao, Object value, int queryKind) {
      this.$query_kind = queryKind;
      this.dao = dao;
      this.value = value;
   }

   @Override
   public final Object call() {
      switch (this.$query_kind) {
         case 0: {
            BookshelfDao dao = this.dao;
            AppDatabase database = dao.database;
            database.beginTransaction();
            try {
               BookshelfStatement statement = dao.insertStatement;
               BookEntity book = (BookEntity) this.value;
               F1.i_2 stmt = statement.acquire();
               // The statement is released in its own finally, before the transaction is marked
               // successful. A failed bind or insert therefore skips setTransactionSuccessful, and
               // endTransaction rolls the write back.
               try {
                  statement.bind(stmt, book);
                  // The row id that executeInsert returns is not used.
                  stmt.e.executeInsert();
               } finally {
                  statement.release(stmt);
               }

               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            BookshelfDao dao = this.dao;
            AppDatabase database = dao.database;
            database.beginTransaction();
            try {
               BookshelfStatement statement = dao.updateStatement;
               BookEntity book = (BookEntity) this.value;
               F1.i_2 stmt = statement.acquire();
               try {
                  statement.bind(stmt, book);
                  stmt.a();
               } finally {
                  statement.release(stmt);
               }

               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return Unit.INSTANCE;
         }
         default: {
            BookshelfDao dao = this.dao;
            BookshelfStatement statement = dao.deleteStatement;
            AppDatabase database = dao.database;
            F1.i_2 stmt = statement.acquire();
            // Here the slug is bound before the transaction opens, and the statement is released
            // only after endTransaction, the reverse nesting of kinds 0 and 1.
            stmt.s((String) this.value, 1);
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
   }
}
