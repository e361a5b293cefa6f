// Maps functions.SuspendFunction2 (renamed library name) to kotlin's Function2, the shape of (Composer, Int) content lambdas.
package functions;

public interface SuspendFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
