// Stand-in for kotlin.Unit (outside library, not rebuilt here).
package unnamed;

/** The single "no value" result of Kotlin functions and coroutine bodies. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit a = INSTANCE;

    private Unit() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
