/*
 * Groups four no-argument actions on a FollowState, chosen by variant. Variants 0 and 2 rewrite
 * its state through BookAdminUiState.copy, differing only in the last argument. Variant 1 reruns
 * search with the query already in the state, and any other value requests the next page. Each
 * update loops, rereading the state until the flow's i call returns true. The paging branch
 * changes the state before it launches BookAdminLoader.
 */
package app.admin.ui2;

import kotlin.jvm.functions.Function0;
import P2.MutableStateFlow;
import kotlin.Unit;

public final class ViewModelStateAction implements Function0 {
    public final int variant;
    /**
     * The FollowState whose state flow every branch reads. The paging branch also passes it to
     * androidx.lifecycle.O_2.i and to BookAdminLoader.
     */
    public final FollowState viewModel;

    public ViewModelStateAction(FollowState followState, int i) {
        this.variant = i;
        this.viewModel = followState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                FollowState followState = this.viewModel;
                MutableStateFlow mutableStateFlow = followState.state;
                Object value;
                // Each pass copies the value just read, passing 383 as the last argument, and the
                // loop repeats until i accepts it.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.i(
                        value,
                        BookAdminUiState.copy(
                                (BookAdminUiState) value,
                                null,
                                null,
                                0,
                                0,
                                false,
                                null,
                                null,
                                null,
                                false,
                                383)));
                return unit;
            }
            case 1: {
                FollowState followState = this.viewModel;
                // Refreshes with the current query, whereas ShowMessageContinuation calls search
                // with an empty string.
                followState.search(((BookAdminUiState) followState.state.getValue()).query);
                return unit;
            }
            case 2: {
                FollowState followState = this.viewModel;
                MutableStateFlow mutableStateFlow = followState.state;
                Object value;
                do {
                    // Same retry loop as case 0; only the last copy argument differs, 447 instead
                    // of 383.
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.i(
                        value,
                        BookAdminUiState.copy(
                                (BookAdminUiState) value,
                                null,
                                null,
                                0,
                                0,
                                false,
                                null,
                                null,
                                null,
                                false,
                                447)));
                return unit;
            }
            default: {
                FollowState followState = this.viewModel;
                MutableStateFlow mutableStateFlow = followState.state;
                // One snapshot drives the guard below, the page number and the loader argument,
                // even though the state is updated before the loader starts.
                BookAdminUiState bookAdminUiState = (BookAdminUiState) mutableStateFlow.getValue();
                // Load the next page only when idle and a first page is already present.
                if (!bookAdminUiState.isLoading && !bookAdminUiState.books.isEmpty()) {
                    // Example: a snapshot with page 2 gives i = 3, which is the page number
                    // BookAdminLoader receives.
                    int i = bookAdminUiState.page + 1;
                    Object value;
                    // The loop body is empty because the condition does the work. It reads the
                    // value, builds a copy with true in the fifth position and 495 last, and
                    // retries until i returns true.
                    while (!mutableStateFlow.i(
                            value = mutableStateFlow.getValue(),
                            BookAdminUiState.copy(
                                    (BookAdminUiState) value,
                                    null,
                                    null,
                                    0,
                                    0,
                                    true,
                                    null,
                                    null,
                                    null,
                                    false,
                                    495))) {}
                    // Started only after the state update, with the pre-update snapshot, the next
                    // page number and the FollowState.
                    M2.D_2.s(
                            androidx.lifecycle.O_2.i(followState),
                            null,
                            null,
                            new BookAdminLoader(bookAdminUiState, i, followState, null),
                            3);
                }
                // If the snapshot shows isLoading or an empty books list, nothing changes and
                // nothing is launched; only Unit is returned.
                return unit;
            }
        }
    }
}
