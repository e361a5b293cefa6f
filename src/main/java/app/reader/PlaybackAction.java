package app.reader;

/**
 * Runs one of five reader commands chosen by kind. Kinds 1 and 3 both open the previous chapter;
 * kind 2 and any other value open the next.
 */
public final class PlaybackAction implements D2.a_2 {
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
                EditorUiState current = (EditorUiState) vm.state.getValue();
                // With no chapters the chapter is opened by id. Page mode with no pages starts a
                // scroll load; anything else starts a page load.
                if (current.chapters.isEmpty()) {
                    vm.openChapter(current.chapterId, current.title);
                } else if (current.pageMode && current.pages.isEmpty()) {
                    vm.startScrollLoad(current.title);
                } else {
                    vm.startPageLoad(current.title);
                }

                return r2.A_2.a;
            case 1:
                this.owner.openPreviousChapter();
                return r2.A_2.a;
            case 2:
                this.owner.openNextChapter();
                return r2.A_2.a;

            case 3:
                this.owner.openPreviousChapter();
                return r2.A_2.a;
            case 4:
                ReaderViewModel vm2 = this.owner;

                P2.U_2 flow = vm2.state;
                // Rebuilds the copy from the latest value until flow.i accepts it, so a concurrent
                // change only causes a retry.
                while (true) {
                    Object prev = flow.getValue();
                    EditorUiState state = (EditorUiState) prev;
                    EditorUiState copy = EditorUiState.copy(state, null, null, null, null, null, null, false, null, false, true, null, false, false, null, false, false, null, null, null, 0x7FDFF);
                    if (flow.i(prev, copy)) {
                        break;
                    }
                }

                return r2.A_2.a;
            default:
                this.owner.openNextChapter();
                return r2.A_2.a;
        }
    }
}
