// Maps androidx.lifecycle.O_2 (ViewModelKt): i(viewModel) = viewModelScope.
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class O_2 {
    private O_2() {
    }

    /**
     * Hands back the view model's viewModelScope from ViewModelKt, so Java callers can reach it.
     */
    public static CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
