// Maps r2.A_2 (renamed library name) to kotlin.Unit for Java callers: r2.A_2.a == kotlin.Unit.INSTANCE.
package r2;

public final class A_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private A_2() {}
}
