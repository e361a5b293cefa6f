/*
 * Bundles no-argument actions on a CharacterAdminViewModel, chosen by variant. Variant 0 calls
 * closeEditor. Variant 1 and every other value rewrite uiState through CharacterAdminUiState.copy.
 * Those rewrites loop on the flow's i call until it returns true, so each change lands on
 * whichever state is current at that moment.
 */
package app.admin.ui2;

import kotlin.jvm.functions.Function0;
import P2.MutableStateFlow;
import kotlin.Unit;

public final class ViewModelActionRunner implements Function0 {
    public final int variant;
    public final CharacterAdminViewModel viewModel;

    public ViewModelActionRunner(CharacterAdminViewModel characterAdminViewModel, int i) {
        this.variant = i;
        this.viewModel = characterAdminViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                this.viewModel.closeEditor();
                return unit;
            case 1: {
                CharacterAdminViewModel characterAdminViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = characterAdminViewModel.uiState;
                Object value;
                CharacterAdminUiState characterAdminUiState;
                // Each pass rereads getValue and builds the copy from that value. When i returns
                // false, the loop runs again against the newer state.
                do {
                    value = mutableStateFlow.getValue();
                    characterAdminUiState = (CharacterAdminUiState) value;
                } while (!mutableStateFlow.i(value, CharacterAdminUiState.copy(characterAdminUiState, null, false, null, null, true, null, false, 79)));
                return unit;
            }
            default: {
                CharacterAdminViewModel characterAdminViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = characterAdminViewModel.uiState;
                Object value;
                CharacterAdminUiState characterAdminUiState;
                do {
                    value = mutableStateFlow.getValue();
                    characterAdminUiState = (CharacterAdminUiState) value;
                } while (!mutableStateFlow.i(value, CharacterAdminUiState.copy(characterAdminUiState, null, false, null, null, false, null, false, 119)));
                return unit;
            }
        }
    }
}
