/*
 * Validation step over a map of read component states. It fails the future when the map's size
 * differs from the expected count or when any entry fails the expectation. Otherwise it passes the
 * same map on unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Checks a components-state read (kind 1): the tag must report the expected number of components,
 * each in the expected state; on success the read states are passed on.
 */
public final class ComponentStateCheck implements Function2 {
    private final int count;
    private final ComponentExpectation expectation;

    public ComponentStateCheck(int count, ComponentExpectation expectation, int kind) {
        this.count = count;
        this.expectation = expectation;
    }

    @Override
    public ListenableFuture apply(Object input) {
        Map states = (Map) input;
        // The count is checked first, so a missing or extra component fails before any state is
        // examined; e.g. count 2 with three entries fails with "Expected 2 components' state, read
        // 3".
        if (states.size() != count) {
            return DeviceTypeValues.failedFuture(new ValidationException(
                "Expected " + count + " components' state, read " + states.size()));
        }
        // Stops at the first mismatching entry in the map's iteration order, so later entries are
        // never checked.
        Iterator iterator = states.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            DeviceComponent component = (DeviceComponent) entry.getKey();
            if (!expectation.matches(component, entry.getValue())) {
                return DeviceTypeValues.failedFuture(new ValidationException(
                    "Unexpected state of " + ComponentUtils.describe(component) + ": " + entry.getValue()));
            }
        }
        return DeviceTypeValues.immediateFuture(states);
    }
}
