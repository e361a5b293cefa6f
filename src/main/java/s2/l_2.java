// Maps s2.l_2 (renamed kotlin.collections CollectionsKt): P0(list) = firstOrNull (BookDetailLambda's first chapter).
package s2;

import java.util.List;

public final class l_2 {
    private l_2() {}

    public static Object P0(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** Q0(index, list) = getOrNull (BooklistItemContent's read-aloud segment). */
    public static Object Q0(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
