package app.bookshelf;

import B1.RoomSQLiteQuery;

import P2.D_2;

import com.telvanix.reader.data.bookshelf.AppDatabase_Impl;

public final class BookshelfDao {
   public final AppDatabase_Impl database;
   public final BookshelfStatement insertStatement;
   public final BookshelfStatement updateStatement;
   public final BookshelfStatement lastReadStatement;
   public final BookshelfStatement progressStatement;
   public final BookshelfStatement statusStatement;
   public final BookshelfStatement deleteStatement;

   /**
    * The numbers 0 to 5 line up, in order, with the insert, update, last read, progress, status
    * and delete statements.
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

   public final D_2 loadBookshelf() {
      // The SQL has no placeholders, hence 0 arguments. The newest last_read_at comes first.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookshelf ORDER BY last_read_at DESC", 0);
      String[] tables = {"bookshelf"};
      // Kind 0 keeps this query acquired until the callable is finalized.
      BookshelfQuery callable = new BookshelfQuery(this, query, 0);
      B1.d_2 block = new B1.d_2(this.database, tables, callable, null);
      return new D_2(block);
   }
}
