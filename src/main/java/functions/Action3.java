// Maps functions.Action3 (renamed library name) to kotlin's Function3.
package functions;

public interface Action3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {}
