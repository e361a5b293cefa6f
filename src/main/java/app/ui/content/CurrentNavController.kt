// The routes' NavController for the first commit's screen forwarders, which are handed callbacks, not a NavController.
package app.ui.content

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

/** The main screen's NavController while it is shown, else a local one (a forwarder drawn outside the NavHost). */
@Composable
fun currentNavController(): NavController = MainScreens.navController ?: rememberNavController()
