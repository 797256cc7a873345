// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

/** A kind of fix, identified by its number. */
public final class FixType {
    private final int number;

    public FixType(int number) {
        this.number = number;
    }

    public int number() {
        return number;
    }
}
