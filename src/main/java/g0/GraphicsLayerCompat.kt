// Maps g0.n_2 = compose-ui's internal BlockGraphicsLayerModifier (Modifier.graphicsLayer { } node); d = its layerBlock.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g0

import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.graphics.GraphicsLayerScope

internal typealias n_2 = BlockGraphicsLayerModifier

internal val n_2.d: GraphicsLayerScope.() -> Unit get() = layerBlock
