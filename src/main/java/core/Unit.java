// Maps core.Unit (renamed library name) to kotlin.Unit: core.Unit.INSTANCE == kotlin.Unit.INSTANCE.
package core;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {}
}
