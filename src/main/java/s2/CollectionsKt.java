// Maps s2.CollectionsKt (kotlin.collections.CollectionsKt): collectionSizeOrDefault(iterable, default).
package s2;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    /**
     * Returns the size when the iterable is a Collection, otherwise fallback, so a result list can
     * be presized.
     */
    public static <T> int collectionSizeOrDefault(Iterable<T> iterable, int fallback) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }
}
