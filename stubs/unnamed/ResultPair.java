// Stand-in for a small pair holder of Play services' task listeners (outside library, not rebuilt here).
package unnamed;

/** Two values kept together, e.g. a lock and its listener, or a target task and its continuation. */
public final class ResultPair {
    public final Object first;
    public final Object second;

    public ResultPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
