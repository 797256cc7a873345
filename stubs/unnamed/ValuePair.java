// Stand-in for the aplos chart library's generic pair (outside library, not rebuilt here).
package unnamed;

/** Two values kept together. */
public class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
