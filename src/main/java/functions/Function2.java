// Maps functions.Function2 (renamed library name) to kotlin's Function2, the shape of (Composer, Int) restart lambdas.
package functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
