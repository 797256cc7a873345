// Stand-in for Play services' GoogleApiAvailabilityLight (outside library, not rebuilt here).
package unnamed;

/** Checks whether Play services is available; its answers are cached by the Coordinator that holds it. */
public class AvailabilityChecker {
    public AvailabilityChecker() {
    }
}
