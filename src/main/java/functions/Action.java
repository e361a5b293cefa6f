// Maps functions.Action (renamed library name) to kotlin's Function0.
package functions;

public interface Action extends kotlin.jvm.functions.Function0<Object> {}
