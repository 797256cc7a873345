/*
 * Predicate for stream filtering whose behavior is chosen by a kind code fixed at construction.
 */
package unnamed;

import java.util.function.Predicate;

/** Stream filter; kind 6 matches an expected DeviceComponent found in the scanned combination. */
public final class ComponentMatcher implements Predicate {
    private final Object value;
    private final int kind;

    public ComponentMatcher(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public boolean test(Object element) {
        switch (kind) {
            case 6:
                // Here value is the scanned combination and the element is a component: LEFT_BUD
                // passes only DEVICE_COMPONENT_LEFT.
                return ((ComponentCallbackInput) value).components.contains(element);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
