// Stands in for l.k_2 (AnimatedContent's SizeModifier, a private inner class): b = the SizeTransform state BranchMapper kind 19 reads; nothing else constructs it.
package l

import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.State

class k_2(@JvmField val b: State<SizeTransform?>)
