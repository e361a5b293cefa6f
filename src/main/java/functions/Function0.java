// Maps functions.Function0 (renamed library name) to kotlin's Function0 (raw, so Kotlin `() -> Unit` parameters take it).
package functions;

public interface Function0 extends kotlin.jvm.functions.Function0 {}
