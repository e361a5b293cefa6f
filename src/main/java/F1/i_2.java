// Maps F1.i_2, R8's name for androidx.sqlite FrameworkSQLiteStatement: a SupportSQLiteStatement whose field e is the compiled statement.
package F1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A SupportSQLiteStatement that hands every call to the statement held in e, adding short helpers
 * that take the value before the index.
 */
public final class i_2 implements SupportSQLiteStatement {
   /**
    * The wrapped statement, set once by the constructor; every method here reaches the database
    * only through it.
    */
   public final SupportSQLiteStatement e;

   public i_2(SupportSQLiteStatement e) {
      this.e = e;
   }

   /** executeUpdateDelete */
   public final int a() {
      // Gives the same result as executeUpdateDelete(): the row count that e reports for the
      // update or delete.
      return e.executeUpdateDelete();
   }

   /** bindString, value first */
   public final void s(String value, int index) {
      // Swaps the arguments back into bindString's order, so s("abc", 2) binds "abc" to parameter
      // 2; as in SQLite, bind indices start at 1.
      e.bindString(index, value);
   }

   /** bindLong, value first */
   public final void A(long value, int index) {
      // Same swap as s: A(42L, 1) becomes e.bindLong(1, 42L).
      e.bindLong(index, value);
   }

   /** bindNull */
   public final void r(int index) {
      e.bindNull(index);
   }

   @Override public void execute() { e.execute(); }
   @Override public int executeUpdateDelete() { return e.executeUpdateDelete(); }
   @Override public long executeInsert() { return e.executeInsert(); }
   @Override public long simpleQueryForLong() { return e.simpleQueryForLong(); }
   @Override public String simpleQueryForString() { return e.simpleQueryForString(); }
   @Override public void bindNull(int index) { e.bindNull(index); }
   @Override public void bindLong(int index, long value) { e.bindLong(index, value); }
   @Override public void bindDouble(int index, double value) { e.bindDouble(index, value); }
   @Override public void bindString(int index, String value) { e.bindString(index, value); }
   @Override public void bindBlob(int index, byte[] value) { e.bindBlob(index, value); }
   @Override public void clearBindings() { e.clearBindings(); }
   /**
    * Declared to throw IOException because SupportSQLiteStatement is Closeable; the close goes
    * straight to e.
    */
   @Override public void close() throws java.io.IOException { e.close(); }
}
