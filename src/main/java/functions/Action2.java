// Maps functions.Action2 (renamed library name) to kotlin's Function2.
package functions;

public interface Action2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
