// Maps renamed AnimatedContent names of package l: w_2 = ContentTransform, l_2 = AnimatedContentTransitionScopeImpl (d = its internal targetSizeMap, e(key) = get), P_2 = SizeTransform.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l

import androidx.collection.MutableScatterMap
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform

typealias w_2 = ContentTransform
internal typealias l_2 = AnimatedContentTransitionScopeImpl<Any?>
typealias P_2 = SizeTransform

internal val l_2.d: MutableScatterMap<Any?, *> get() = targetSizeMap

fun MutableScatterMap<Any?, *>.e(key: Any?): Any? = get(key)
