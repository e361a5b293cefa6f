// Maps functions.Action1 (renamed library name) to kotlin's Function1.
package functions;

public interface Action1 extends kotlin.jvm.functions.Function1<Object, Object> {}
