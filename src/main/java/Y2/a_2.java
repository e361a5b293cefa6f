// Maps Y2.a_2 (renamed library name: kotlin ResultKt): z0(result) = throwOnFailure, the first step of a coroutine body.
package Y2;

public final class a_2 {
    private a_2() {}

    public static void z0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
