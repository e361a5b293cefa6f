// Maps a.a_2, an R8-merged holder of library statics; q = androidx.room.util.CursorUtil.getColumnIndexOrThrow.
package a;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class a_2 {
   public static int q(Cursor cursor, String name) {
      return CursorUtil.getColumnIndexOrThrow(cursor, name);
   }
}
