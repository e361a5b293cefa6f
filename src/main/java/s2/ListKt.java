// Maps s2.ListKt (kotlin.collections.CollectionsKt): take(n, list) = list.take(n) (arguments reversed).
package s2;

import java.util.List;

public final class ListKt {
    private ListKt() {
    }

    public static <T> List<T> take(int n, Iterable<T> list) {
        return kotlin.collections.CollectionsKt.take(list, n);
    }
}
