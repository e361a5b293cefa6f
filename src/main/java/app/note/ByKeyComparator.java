package app.note;

import app.ui.helpers.D_2;

import java.util.Comparator;

/**
 * Both arguments are cast to AnnotationAnchor, so any other element type throws ClassCastException.
 */
public final class ByKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Descending order by sort key
        return D_2.u(((AnnotationAnchor) obj2).getEntity().getUpdatedAt(), ((AnnotationAnchor) obj).getEntity().getUpdatedAt());
    }
}
