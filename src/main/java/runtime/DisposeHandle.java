// Maps runtime.DisposeHandle (renamed library name) to Compose's DisposableEffectResult, what a DisposableEffect returns.
package runtime;

public interface DisposeHandle extends androidx.compose.runtime.DisposableEffectResult {}
