// Maps R2.a_2 (kotlinx.coroutines internal LimitedDispatcherKt): b(n) = checkParallelism(n).
package R2;

public final class a_2 {
    private a_2() {
    }

    public static void b(int parallelism) {
        kotlinx.coroutines.internal.LimitedDispatcherKt.checkParallelism(parallelism);
    }
}
