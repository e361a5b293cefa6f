// Maps B1.d_2, R8's name for the block of androidx.room.CoroutinesRoom.createFlow (not in a transaction): emits the callable's result on every change of the tables.
package B1;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class d_2 implements Function2<Object, Object, Object> {
   private final RoomDatabase db;
   private final String[] tableNames;
   private final Callable<Object> callable;

   public d_2(RoomDatabase db, String[] tableNames, Callable<Object> callable, Continuation<?> completion) {
      this.db = db;
      this.tableNames = tableNames;
      this.callable = callable;
   }

   @Override
   @SuppressWarnings("unchecked")
   public Object invoke(Object collector, Object continuation) {
      return FlowKt.emitAll((FlowCollector<Object>) collector, CoroutinesRoom.Companion.createFlow(db, false, tableNames, callable), (Continuation<? super kotlin.Unit>) continuation);
   }
}
