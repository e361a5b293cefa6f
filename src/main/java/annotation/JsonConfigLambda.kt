/*
 * Provides one function object whose behaviour is chosen by kind. Kinds 0–6 and 10 enable
 * ignoreUnknownKeys on a Json builder. Kinds 7 and 8 work on class descriptor builders. Kind 9
 * renders a map entry as quoted-key:value, kinds 11–13 pass through or negate an int, and kind 14
 * configures navigation options. All other kinds return one of the four NavTransitions values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package annotation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavOptionsBuilder
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted
import lambdas.DescriptorLambda
import navigation.NavTransitions

// Shared lambda bodies, selected by kind.
internal class JsonConfigLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0, 1, 2, 3, 4, 5, 6, 10 -> {
            (p1 as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        7 -> {
            // Kind 7 only casts and adds no elements; a wrong argument type throws
            // ClassCastException.
            p1 as ClassSerialDescriptorBuilder
            Unit
        }
        8 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            // Adds five named elements, one per Json element case, in this fixed order.
            builder.element("JsonPrimitive", a3.o_2(DescriptorLambda(1)))
            builder.element("JsonNull", a3.o_2(DescriptorLambda(2)))
            builder.element("JsonLiteral", a3.o_2(DescriptorLambda(3)))
            builder.element("JsonObject", a3.o_2(DescriptorLambda(4)))
            builder.element("JsonArray", a3.o_2(DescriptorLambda(5)))
            Unit
        }
        9 -> {
            val (key, value) = p1 as Map.Entry<String, JsonElement>
            val builder = StringBuilder()
            // printQuoted quotes and escapes the key, so key a with value 1 yields "a":1.
            builder.printQuoted(key)
            builder.append(':').append(value).toString()
        }
        // Kind 11 returns the int unchanged; kinds 12 and 13 negate it, e.g. 8 becomes -8.
        11 -> p1 as Int
        12 -> -(p1 as Int)
        13 -> -(p1 as Int)
        14 -> {
            val options = p1 as NavOptionsBuilder
            // Pops back to "home" and removes it as well, avoids a duplicate top destination and
            // restores saved state.
            options.popUpTo("home") { inclusive = true }
            options.launchSingleTop = true
            options.restoreState = true
            Unit
        }
        15, 19, 23, 25 -> {
            p1 as AnimatedContentTransitionScope<*>
            NavTransitions.enter
        }
        16, 20, 24, 26 -> {
            p1 as AnimatedContentTransitionScope<*>
            NavTransitions.exit
        }
        17, 21, 27 -> {
            p1 as AnimatedContentTransitionScope<*>
            NavTransitions.popEnter
        }
        18, 22, 28 -> {
            p1 as AnimatedContentTransitionScope<*>
            NavTransitions.popExit
        }
        else -> {
            // Any kind not listed, including negatives and values above 28, falls back to the
            // enter transition.
            p1 as AnimatedContentTransitionScope<*>
            NavTransitions.enter
        }
    }
}
