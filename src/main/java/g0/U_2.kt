// Stands in for g0.U_2 (compose-ui's SimpleGraphicsLayerModifier, private to its file, whose layerBlock is private): t = the layer block BranchMapper kind 5 places with; nothing else constructs it.
package g0

import androidx.compose.ui.graphics.GraphicsLayerScope

class U_2(@JvmField val t: GraphicsLayerScope.() -> Unit)
