// Stand-in for androidx Lifecycle.State (outside library, not rebuilt here).
package unnamed;

/** The states a lifecycle moves through, in order. */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public boolean isAtLeast(LifecycleState state) {
        return compareTo(state) >= 0;
    }

    public boolean a(LifecycleState state) {
        return isAtLeast(state);
    }
}
