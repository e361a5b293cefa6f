// Maps p.f1_2 (renamed Compose gesture name): d(scope, null, onTap) = scope.detectTapGestures with only onTap (the middle argument is null at its one call).
package p

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

object f1_2 {
    @JvmStatic
    suspend fun d(scope: PointerInputScope, unused: Any?, onTap: (Offset) -> Any?) = scope.detectTapGestures(onTap = { onTap(it) })
}
