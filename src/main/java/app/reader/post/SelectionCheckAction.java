/*
 * Reads a LazyListState on demand. Mode 0 reports whether the list has scrolled near its end. Any
 * other mode returns the first and last visible item indices as a Pair.
 */
package app.reader.post;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

import java.util.List;

public final class SelectionCheckAction implements Function0 {
    public SelectionCheckAction(LazyListState flowViewModel, int i) {
        this.mode = i;
        this.viewModel = flowViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // True when the last visible entry is within five of the total count.
                LazyListLayoutInfo layoutInfo = this.viewModel.getLayoutInfo();
                LazyListItemInfo last = (LazyListItemInfo) CollectionsKt.lastOrNull((List) layoutInfo.getVisibleItemsInfo());
                boolean nearEnd = false;
                // With no visible items, the last index counts as 0.
                int lastIndex = last != null ? last.getIndex() : 0;
                int count = layoutInfo.getTotalItemsCount();
                // An empty list is never near the end. With 20 items the threshold is 15, so a
                // last index of 15 gives true and 14 gives false; with 3 items the threshold is
                // -2, so any index gives true.
                if (count > 0) {
                    count -= 5;
                    if (lastIndex >= count) {
                        nearEnd = true;
                    }
                }
                return nearEnd;
            default:
                LazyListState listState = this.viewModel;
                LazyListLayoutInfo layoutInfo2 = listState.getLayoutInfo();
                int currentIdx = listState.getFirstVisibleItemIndex();
                LazyListItemInfo last2 = (LazyListItemInfo) CollectionsKt.lastOrNull((List) layoutInfo2.getVisibleItemsInfo());
                // With no visible items, the last index falls back to the first visible index, so
                // the pair repeats one value.
                int lastIdx = last2 != null ? last2.getIndex() : currentIdx;
                return new Pair(Integer.valueOf(currentIdx), Integer.valueOf(lastIdx));
        }
    }

    public final int mode;
    public final LazyListState viewModel;
}
