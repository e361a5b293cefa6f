package navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/** The four shared transitions of the detail and admin routes: push from the right, pop back to the right. */
object NavTransitions {
    @JvmField val enter: EnterTransition = slideInHorizontally(tween(280)) { it } + fadeIn(tween(280))
    @JvmField val exit: ExitTransition = slideOutHorizontally(tween(280)) { -it / 4 } + fadeOut(tween(280))
    @JvmField val popEnter: EnterTransition = slideInHorizontally(tween(280)) { -it / 4 } + fadeIn(tween(280))
    @JvmField val popExit: ExitTransition = slideOutHorizontally(tween(280)) { it } + fadeOut(tween(280))
}
