/*
 * Acts as a one-argument function whose kind, fixed at construction, selects one small fixed
 * behaviour. Kinds 0 to 24 serve as transition lambdas for NavGraph's routes: each casts its
 * receiver to AnimatedContentTransitionScope and returns one of four MainScreens values without
 * reading the scope. Kinds 25 and 26 pass their argument to the configureJson of ApiClient or
 * BackendClient. Kind 27 and the else branch derive a key from a BookDto or a BooklistSummary, and
 * kind 28 returns Unit after a type check.
 */
package app.ui.content

import androidx.compose.animation.AnimatedContentTransitionScope
import app.dto.BookDto
import com.telvanix.reader.data.api.ApiClient
import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.BooklistSummary

/**
 * Small lambdas selected by [kind]: route transitions, client configuration and list keys.
 */
class RouteLambdas(val kind: Int) : (Any?) -> Any? {
    /**
     * In kinds 0 to 24 the cast only asserts the argument type, and a wrong type throws
     * ClassCastException. Several kinds share a result, such as 1, 3, 7, 11, 16, 17 and 22, which
     * all return enterFade, so one lambda can be swapped for another with the same result.
     */
    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.exitSlide
            }
            1 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.enterFade
            }
            2 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.exitFade
            }
            3 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.enterFade
            }
            4 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.enterSlide
            }
            5 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.exitSlide
            }
            6 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.exitSlide
            }
            7 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.enterFade
            }
            8 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.exitFade
            }
            9 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.enterSlide
            }
            10 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.exitSlide
            }
            11 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.enterFade
            }
            12 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.exitFade
            }
            // Kinds 13 and 12 return the same value and differ only in which route uses them:
            // booklist and segment-comments respectively.
            13 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.exitFade
            }
            14 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.enterSlide
            }
            15 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.exitSlide
            }
            16 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.enterFade
            }
            17 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.enterFade
            }
            18 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.exitFade
            }
            19 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.exitFade
            }
            20 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.enterSlide
            }
            21 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.exitSlide
            }
            22 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.enterFade
            }
            23 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.exitFade
            }
            24 -> {
                target as AnimatedContentTransitionScope<*>
                return MainScreens.enterSlide
            }
            // Whatever configureJson returns is passed back unchanged. Kind 26 does the same
            // through BackendClient.
            25 -> return ApiClient.configureJson(target as a3.h_2)
            26 -> return BackendClient.configureJson(target as a3.h_2)
            // Falls back from slug to id to toString. For example, slug null with id "b7" gives
            // "b7", and both null gives the object's string form, so the key is never null. The id
            // access compiles through the smart cast from the slug access.
            27 -> return (target as BookDto).slug ?: target.id ?: target.toString()
            28 -> {
                // The argument is only type-checked, and nothing else is done with it.
                target as r2.n_2
                return Unit
            }
            else -> return (target as BooklistSummary).id
        }
    }
}
