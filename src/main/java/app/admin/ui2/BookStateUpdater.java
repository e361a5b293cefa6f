/*
 * Function0 whose invoke replaces the AdminUiState held in owner.state using a read, copy and
 * retry loop. Each pass reads getValue, builds a copy through AdminUiState.copy and hands the old
 * and new values to i, repeating until i returns true. Cases 0 and 1 both use mask 79 and differ
 * only in the fifth copy argument, false or true. Every other index uses mask 119 with false.
 */
package app.admin.ui2;

import P2.U_2;

/**
 * Applies one fixed change to owner.state, chosen by actionIndex, and returns kotlin.Unit.INSTANCE.
 */
public final class BookStateUpdater implements kotlin.jvm.functions.Function0 {
    /**
     * 0 and 1 select their own branches; any other value, negatives included, runs the default
     * branch.
     */
    public final int actionIndex;
    public final ProfileViewModel owner;

    public BookStateUpdater(final ProfileViewModel owner, final int actionIndex) {
        this.actionIndex = actionIndex;
        this.owner = owner;
    }

    @Override public final Object invoke() {
        return switch(actionIndex) {
            case 0 -> {
                U_2 stateFlow = owner.state;
                // Each retry calls getValue again, so a repeated pass copies the value current at
                // that moment instead of the one read first.
                while(true) {
                    Object value = stateFlow.getValue();
                    AdminUiState adminUiState = (AdminUiState)value;
                    AdminUiState copy$default = AdminUiState.copy(adminUiState, null, false, null, null, false, null, false, 79);
                    boolean compareAndSet = stateFlow.i(value, copy$default);
                    if(compareAndSet) {
                        break;
                    }
                }
                yield kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                U_2 stateFlow2 = owner.state;
                while(true) {
                    Object value = stateFlow2.getValue();
                    AdminUiState adminUiState2 = (AdminUiState)value;
                    AdminUiState copy$default = AdminUiState.copy(adminUiState2, null, false, null, null, true, null, false, 79);
                    boolean compareAndSet = stateFlow2.i(value, copy$default);
                    if(compareAndSet) {
                        break;
                    }
                }
                yield kotlin.Unit.INSTANCE;
            }
            default -> {
                U_2 stateFlow3 = owner.state;
                while(true) {
                    Object value = stateFlow3.getValue();
                    AdminUiState adminUiState3 = (AdminUiState)value;
                    // The last argument here is 119 instead of the 79 used by cases 0 and 1; the
                    // other arguments match case 0.
                    AdminUiState copy$default = AdminUiState.copy(adminUiState3, null, false, null, null, false, null, false, 119);
                    boolean compareAndSet = stateFlow3.i(value, copy$default);
                    if(compareAndSet) {
                        break;
                    }
                }
                yield kotlin.Unit.INSTANCE;
            }
        };
    }
}
