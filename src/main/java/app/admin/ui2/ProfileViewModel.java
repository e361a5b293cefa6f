/*
 * Keeps an AdminUiState in a MutableStateFlow and publishes it as uiState, wrapped in P2.C_2.
 * startLoading updates that state first and then launches a ReaderStateHolder coroutine through
 * androidx.lifecycle.O_2.i(this).
 */
package app.admin.ui2;

import P2.MutableStateFlow;
import androidx.lifecycle.ViewModel;

public final class ProfileViewModel extends ViewModel {

    public final MutableStateFlow<AdminUiState> state;
    public final P2.C_2 uiState;

    public ProfileViewModel() {
        MutableStateFlow flow =
                P2.I_2.c(
                        new AdminUiState(
                                s2.t_2.d, false, null, null, false, null, false));
        this.state = flow;
        this.uiState = new P2.C_2(flow);
    }

    public final void startLoading() {
        MutableStateFlow mutableStateFlow;
        Object value;
        // Retry until the loading flag is set on the latest state.
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.i(value, AdminUiState.copy((AdminUiState) value, null, true, null, null, false, null, false, 121)));
        // Runs only after the loop's update has succeeded, and hands this view model to
        // ReaderStateHolder.
        M2.D_2.s(androidx.lifecycle.O_2.i(this), null, null, new ReaderStateHolder(this, null), 3);
    }
}
