/*
 * Two callbacks on a BookDetailViewModel, chosen by variant: 0 starts chapter preloading and 1
 * starts a monthly vote. Each acts only when the current detail supplies what it needs. Both read
 * the view model's uiState flow at call time. Each hands a new job object to M2.D_2.s along with a
 * value that androidx.lifecycle.O_2.i derives from the view model.
 */
package app.reader.detail;

import app.dto.BookDetailDto;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class LoadBooksLambda implements Function0 {
    public final int variant;
    public final BookDetailViewModel viewModel;

    public LoadBooksLambda(BookDetailViewModel bookDetailViewModel, int i) {
        this.variant = i;
        this.viewModel = bookDetailViewModel;
    }


    @Override 
    public final Object invoke() {
        switch (variant) {
            case 0 -> {
                BookDetailViewModel viewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = viewModel.uiState;
                BookDetailDto bookDetailDto = ((DetailUiState) mutableStateFlow.getValue()).detail;
                // Nothing happens while no detail is loaded.
                if (bookDetailDto != null) {
                    List list = bookDetailDto.chapters;
                    // A null chapter list is treated as empty, which then skips the preload.
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    // The call returns without changes when the list is empty or isDownloading is
                    // already set, so an ongoing preload is not started again.
                    if (!list.isEmpty() && !((DetailUiState) mutableStateFlow.getValue()).isDownloading) {
                        Object value = mutableStateFlow.getValue();
                        // The copy carries true and the list size; for example, 12 chapters passes
                        // 12. The loop retries if another writer changed the value in between.
                        while (!mutableStateFlow.compareAndSet(value, DetailUiState.copy((DetailUiState) value, null, false, null, null, null, null, null, 0, null, null, null, true, 0, list.size(), 2047))) {
                            value = mutableStateFlow.getValue();
                        }
                        // The job receives the same list whose size was just stored.
                        M2.D_2.s(androidx.lifecycle.O_2.i(viewModel), null, null, new PreloadChaptersJob(viewModel, list, null), 3);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            default -> {
                BookDetailViewModel viewModel2 = this.viewModel;
                BookDetailDto bookDetailDto2 = ((DetailUiState) viewModel2.uiState.getValue()).detail;
                if (bookDetailDto2 != null) {
                    String str = bookDetailDto2.id;
                    // Without a book id, no vote job is started.
                    if (str != null) {
                        M2.D_2.s(androidx.lifecycle.O_2.i(viewModel2), null, null, new VoteMonthlyJob(viewModel2, str, null), 3);
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
