// Maps m.d_2 (animation-core's AnimationSpecKt): q(dampingRatio, visibilityThreshold, mask) = spring$default; mask 7 = all defaults.
package m

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

object d_2 {
    fun q(dampingRatio: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> =
        spring(
            if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
            Spring.StiffnessMedium,
            if (mask and 4 != 0) null else visibilityThreshold
        )
}
