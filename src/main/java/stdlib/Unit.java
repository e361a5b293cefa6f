// Maps stdlib.Unit (renamed library name) to kotlin.Unit for Java callers: stdlib.Unit.INSTANCE == kotlin.Unit.INSTANCE.
package stdlib;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {}
}
