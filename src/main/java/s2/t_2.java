// Maps s2.t_2 (kotlin.collections): field d = the empty list (emptyList()).
package s2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class t_2 {
    private t_2() {
    }

    public static final List d = CollectionsKt.emptyList();
}
