// Maps r2.Result (renamed library name) to kotlin.Result for Java callers holding it boxed: value(boxed) = its raw value (a kotlin.Result.Failure on failure), a(raw) = exceptionOrNull.
package r2;

public final class Result {
    private Result() {}

    public static Object value(Object boxed) {
        Throwable error = stdlib.Result.exceptionOrNull(boxed);
        return error != null ? new kotlin.Result.Failure(error) : stdlib.Result.getOrNull(boxed);
    }

    public static Throwable a(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
