/*
 * Each call runs one view model method, chosen by the index fixed at construction.
 */
package app.reader.post;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Channel, sort and reload actions on the community view model
public final class TabSwitchAction implements Function0 {
    public TabSwitchAction(SquareViewModel squareViewModel, int i) {
        this.tab = i;
        this.viewModel = squareViewModel;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 5, and any value outside 1 to 4, call ensureLoaded. Indexes 1 to 3 select
        // the square, following and hot channels, and 4 passes null to setSort.
        switch (this.tab) {
            case 0:
                this.viewModel.ensureLoaded();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.setChannel("square");
                return Unit.INSTANCE;
            case 2:
                this.viewModel.setChannel("following");
                return Unit.INSTANCE;
            case 3:
                this.viewModel.setChannel("hot");
                return Unit.INSTANCE;
            case 4:
                this.viewModel.setSort(null);
                return Unit.INSTANCE;
            default:
                this.viewModel.ensureLoaded();
                return Unit.INSTANCE;
        }
    }

    public final int tab;
    public final SquareViewModel viewModel;
}
