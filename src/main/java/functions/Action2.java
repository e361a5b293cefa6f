// Maps functions.Action2 (renamed library name) to kotlin's Function2 (raw, so Kotlin `(A, B) -> R` parameters take it).
package functions;

public interface Action2 extends kotlin.jvm.functions.Function2 {}
