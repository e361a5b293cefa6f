// Maps B1.v_2 (renamed library name: androidx.room.RoomSQLiteQuery's companion): a(sql, argCount) = acquire; s(value, index) = bindString.
package B1

import androidx.room.RoomSQLiteQuery

object v_2 {
    fun a(query: String, argumentCount: Int): RoomSQLiteQuery = RoomSQLiteQuery.acquire(query, argumentCount)
}

fun RoomSQLiteQuery.s(value: String, index: Int) = bindString(index, value)
