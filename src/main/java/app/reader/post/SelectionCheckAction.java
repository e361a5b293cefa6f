package app.reader.post;

import D2.Action;
import t.PageListState;
import t.PageState;
import t.PageEntry;
import s2.ListKt;
import r2.Pair;

import java.util.List;

public final class SelectionCheckAction implements Action {
    public SelectionCheckAction(PageListState flowViewModel, int i) {
        this.mode = i;
        this.viewModel = flowViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // True when the last visible entry is within five of the total count.
                PageState layoutInfo = this.viewModel.getLayoutInfo();
                PageEntry last = (PageEntry) ListKt.lastOrNull((List) layoutInfo.items);
                boolean nearEnd = false;
                // With no visible entries, the last index is taken as 0.
                int lastIndex = last != null ? last.index : 0;
                int count = layoutInfo.count;
                // A zero count never counts as near the end. For example, with 50 items a last
                // visible index of 45 gives true and 44 gives false.
                if (count > 0) {
                    count -= 5;
                    if (lastIndex >= count) {
                        nearEnd = true;
                    }
                }
                return nearEnd;
            default:
                PageListState listState = this.viewModel;
                PageState layoutInfo2 = listState.getLayoutInfo();
                int currentIdx = listState.scrollPosition.index.getIntValue();
                PageEntry last2 = (PageEntry) ListKt.lastOrNull((List) layoutInfo2.items);
                // With nothing visible, the last index falls back to the current scroll index,
                // giving the pair (current, current).
                int lastIdx = last2 != null ? last2.index : currentIdx;
                return new Pair(Integer.valueOf(currentIdx), Integer.valueOf(lastIdx));
        }
    }

    public final int mode;
    public final PageListState viewModel;
}
