// Maps nav.BookItem (renamed library name): the NavController that menu lambdas navigate with
// (navigate(nav, route, options, mask) = NavController.navigate(route) with its defaults, goBack() = popBackStack()).
package nav;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

public final class BookItem {
    public final NavController controller;

    public BookItem(NavController controller) {
        this.controller = controller;
    }

    public static void navigate(BookItem navigator, String route, NavOptions options, int defaults) {
        navigator.controller.navigate(route, options);
    }

    public void goBack() {
        controller.popBackStack();
    }
}
