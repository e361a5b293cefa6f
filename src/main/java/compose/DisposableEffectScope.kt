// Maps compose.DisposableEffectScope (renamed name) to androidx.compose.runtime.DisposableEffectScope.
package compose

typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope
