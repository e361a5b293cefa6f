// Maps D2.g_2 (renamed library name) = kotlin Function4, with c(...) = invoke(...) for the Java callers that name it (app/admin/ui2/SubmitAction).
package D2;

import kotlin.jvm.functions.Function4;

public interface g_2<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {
    default R c(P1 p1, P2 p2, P3 p3, P4 p4) {
        return invoke(p1, p2, p3, p4);
    }

    /** Kotlin implementors that override c (BooklistItemContent) are invoked through invoke. */
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return c(p1, p2, p3, p4);
    }
}
