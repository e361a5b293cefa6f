/*
 * A no-argument action whose effect on the ReaderViewModel depends on kind. Kind 0 chooses one of
 * three load calls for the current chapter. Kinds 1 and 3 open the previous chapter. Kind 2 and
 * any value outside 0 to 4 open the next chapter. Kind 4 writes a copy of the UI state.
 */
package app.reader;

public final class PlaybackAction implements kotlin.jvm.functions.Function0 {
    public final ReaderViewModel owner;
    public final int kind;

    public PlaybackAction(ReaderViewModel vm, int type) {
        this.kind = type;
        this.owner = vm;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ReaderViewModel vm = this.owner;
                ReaderUiState current = (ReaderUiState) vm.getUiState().getValue();
                // With no chapter list, the chapter is opened by book slug and chapter id. A
                // continuous view with empty content starts a scroll load. Every other state
                // starts a page load; for example, chapters present, continuous true and content
                // non-empty gives startPageLoad.
                if (current.getChapters().isEmpty()) {
                    vm.openChapter(current.getBookSlug(), current.getChapterId());
                } else if (current.isContinuous() && current.getContent().isEmpty()) {
                    vm.startScrollLoad(current.getChapterId());
                } else {
                    vm.startPageLoad(current.getChapterId());
                }

                return kotlin.Unit.INSTANCE;
            case 1:
                this.owner.openPreviousChapter();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.owner.openNextChapter();
                return kotlin.Unit.INSTANCE;

            case 3:
                this.owner.openPreviousChapter();
                return kotlin.Unit.INSTANCE;
            case 4:
                ReaderViewModel vm2 = this.owner;

                kotlinx.coroutines.flow.MutableStateFlow flow = vm2.getUiState();
                // The loop rereads uiState and retries compareAndSet until no other writer changed
                // it between the read and the write, so concurrent updates are not lost.
                while (true) {
                    Object prev = flow.getValue();
                    ReaderUiState state = (ReaderUiState) prev;
                    ReaderUiState copy = ReaderUiState.copy(state, null, null, null, null, null, null, false, null, false, true, null, false, false, null, false, false, null, null, null, 0x7FDFF);
                    if (flow.compareAndSet(prev, copy)) {
                        break;
                    }
                }

                return kotlin.Unit.INSTANCE;
            default:
                this.owner.openNextChapter();
                return kotlin.Unit.INSTANCE;
        }
    }
}
