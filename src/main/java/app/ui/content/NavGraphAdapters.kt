/*
 * Adapts untyped transition lambdas and a ComposableLambda to navigation-compose's composable()
 * destination builder. Each transition lambda is called with the transition scope as its argument,
 * and its result is cast to the transition type expected. A lambda that is not given is passed on
 * as null.
 */
package app.ui.content

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable as navComposable

/**
 * NavGraph's form of navigation-compose's composable(): transitions as the project's `(Any?) -> Any?` lambdas
 * (RouteLambdas, TransitionLambdas) and the content as a ComposableLambda of ScreenContent.
 */
internal fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    enterTransition: ((Any?) -> Any?)? = null,
    exitTransition: ((Any?) -> Any?)? = null,
    popEnterTransition: ((Any?) -> Any?)? = null,
    popExitTransition: ((Any?) -> Any?)? = null,
    content: ComposableLambda,
) {
    // Pop transitions fall back to the forward ones when they are not given. For example, a route
    // with only enterTransition also uses it for popEnter. A lambda that returns something other
    // than the expected transition or null throws a ClassCastException when the transition runs.
    // The content is cast without checks to the composable type.
    navComposable(
        route = route,
        arguments = arguments,
        enterTransition = enterTransition?.let { f -> { f(this) as EnterTransition? } },
        exitTransition = exitTransition?.let { f -> { f(this) as ExitTransition? } },
        popEnterTransition = (popEnterTransition ?: enterTransition)?.let { f -> { f(this) as EnterTransition? } },
        popExitTransition = (popExitTransition ?: exitTransition)?.let { f -> { f(this) as ExitTransition? } },
        content = content.erased(),
    )
}
