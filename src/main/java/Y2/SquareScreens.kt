// The community square that ui2 ComposeActionContent 2 restarts as Y2.a_2.SquareScreen (a_2 forwards here): the routed CommunityScreen.
@file:JvmName("SquareScreens")
package Y2

import androidx.compose.runtime.Composable
import app.reader.post.SquareViewModel

/** Forwards to the routed CommunityScreen (it opens posts and users itself and takes its SquareViewModel by viewModel()). */
@Composable
fun SquareScreen(onBack: () -> Any?, onOpenPost: (Any?) -> Any?, onOpenUser: (Any?) -> Any?, onPublish: () -> Any?, viewModel: SquareViewModel) =
    app.reader.post.CommunityScreen(app.ui.content.currentNavController())
