package app.note;

import app.ui.helpers.D_2;

import java.util.Comparator;

/**
 * Both arguments are cast to SortableEntry, so any other element type throws ClassCastException.
 */
public final class ByKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Descending order by sort key
        return D_2.u(((SortableEntry) obj2).item.sortKey, ((SortableEntry) obj).item.sortKey);
    }
}
