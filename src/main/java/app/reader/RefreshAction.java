/*
 * A no-argument action on a ReaderCommentViewModel. Kind 0 clears selectedParagraph and, when
 * J2.l_2.b0 returns false for bookSlug, reopens the book. Every other kind loads the next batch of
 * comments if the current state allows it.
 */
package app.reader;

import androidx.lifecycle.O_2;

public final class RefreshAction implements kotlin.jvm.functions.Function0 {
    public final ReaderCommentViewModel owner;
    public final int kind;

    public RefreshAction(ReaderCommentViewModel vm, int type) {
        this.kind = type;
        this.owner = vm;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ReaderCommentViewModel vm = this.owner;
                vm.selectedParagraph.setValue(null);

                String slug = vm.bookSlug;
                if (!J2.l_2.b0(slug)) {
                    vm.openBook(vm.bookSlug);
                }

                return kotlin.Unit.INSTANCE;
            default:
                ReaderCommentViewModel vm2 = this.owner;

                kotlinx.coroutines.flow.MutableStateFlow state = vm2.commentState;
                SegmentCommentListUiState current = (SegmentCommentListUiState) state.getValue();

                // All three conditions must hold: no load running, hasMore true and a non-null
                // nextCursor. For example, isLoading false and hasMore true with nextCursor null
                // does nothing.
                boolean canLoad = !current.isLoading && current.hasMore && current.nextCursor != null;
                if (canLoad) {
                    // The state is replaced in a compareAndSet retry loop before the job is
                    // launched. The job receives current, the snapshot read before this update,
                    // not the updated value.
                    while (true) {
                        Object prev = state.getValue();
                        SegmentCommentListUiState copy = SegmentCommentListUiState.copy((SegmentCommentListUiState) prev, true, null, null, null, false, null, null, 126);
                        if (state.compareAndSet(prev, copy)) {
                            break;
                        }
                    }

                    RefreshCommentsJob job = new RefreshCommentsJob(vm2, current, null);

                    M2.D_2.s(
                            O_2.i(vm2),
                            null, null,
                            job,
                            3
                    );
                }

                return kotlin.Unit.INSTANCE;
        }
    }
}
