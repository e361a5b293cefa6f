/*
 * Room database over BookEntity whose DAO is created on the first request and reused after that.
 * instance and lock are public statics, and migrations is an empty array at schema version 1.
 */
package com.telvanix.reader.data.bookshelf;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import app.bookshelf.BookEntity;
import app.bookshelf.BookshelfDao;

/**
 * The shelf's Room database ("bookshelf.db", table bookshelf). room-compiler generates
 * AppDatabase_Impl; the DAO is app.bookshelf.BookshelfDao, built on that _Impl.
 */
@Database(entities = {BookEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
   public static volatile AppDatabase instance;
   public static final Object lock = new Object();
   public static final Migration[] migrations = new Migration[0];

   private volatile BookshelfDao bookshelfDao;

   public BookshelfDao bookshelfDao() {
      if (bookshelfDao == null) {
         synchronized (this) {
            if (bookshelfDao == null) {
               // Double-checked locking: the volatile field together with the second null check
               // under the lock stops two threads from each creating a DAO. The cast only holds
               // when this object is the Room-generated AppDatabase_Impl.
               bookshelfDao = new BookshelfDao((AppDatabase_Impl) this);
            }
         }
      }
      return bookshelfDao;
   }
}
