// Maps a.a_2, an R8-merged holder of library statics; q = androidx.room.util.CursorUtil.getColumnIndexOrThrow; t() = account icon, r() = achievement icon, p() = close icon (material icons).
package a;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AccountCircleKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.EmojiEventsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
   public static int q(Cursor cursor, String name) {
      return CursorUtil.getColumnIndexOrThrow(cursor, name);
   }

   public static ImageVector t() {
      return AccountCircleKt.getAccountCircle(Icons.Filled.INSTANCE);
   }

   public static ImageVector r() {
      return EmojiEventsKt.getEmojiEvents(Icons.Filled.INSTANCE);
   }

   /** p() = the close icon (Icons.Filled.Close, "关闭" in CommentAction). */
   public static ImageVector p() {
      return CloseKt.getClose(Icons.Filled.INSTANCE);
   }
   /** w(n) = n.sp as a packed TextUnit (type Sp in the high 32 bits, the float's bits low; as K.textUnitOf reads it). */
   public static long w(int value) {
      return A(0x100000000L, (float) value);
   }

   /** A(type, value) = androidx.compose.ui.unit.TextUnit(value, type) packed (its constructor is internal to Kotlin). */
   public static long A(long type, float value) {
      return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
   }
}
