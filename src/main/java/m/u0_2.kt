// Stands in for m.u0_2, the onDispose result of the DisposableEffect that launches m.t0_2 (BranchMapper kind 26): it captures nothing, so disposing does nothing (a guess).
package m

import androidx.compose.runtime.DisposableEffectResult

class u0_2(private val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
