// Maps package y1 (navigation): k_2 = NavBackStackEntry (k_2(...) = NavBackStackEntry.create, its constructor being private; id typed CharSequence so the function does not clash with that constructor), x_2 = NavDestination, q_2 = NavViewModelStoreProvider.
package y1

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider

typealias k_2 = NavBackStackEntry

typealias x_2 = NavDestination

typealias q_2 = NavViewModelStoreProvider

@Suppress("RestrictedApi")
fun k_2(
    context: Context?,
    destination: NavDestination,
    arguments: Bundle?,
    hostLifecycleState: Lifecycle.State,
    viewModelStoreProvider: NavViewModelStoreProvider?,
    id: CharSequence,
    savedState: Bundle?,
): NavBackStackEntry = NavBackStackEntry.create(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id.toString(), savedState)
// y1.D_2 = NavController; D_2.l(controller, route, navOptions, mask) = navigate$default(route, navOptions) (a static reached through NavController's companion).
typealias D_2 = androidx.navigation.NavController
fun androidx.navigation.NavController.Companion.l(controller: androidx.navigation.NavController, route: String, navOptions: androidx.navigation.NavOptions?, @Suppress("UNUSED_PARAMETER") mask: Int) = controller.navigate(route, navOptions)
