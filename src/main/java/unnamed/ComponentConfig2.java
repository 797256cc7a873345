/*
 * Maps the trackable-component count a tag reports to a constant, with 0 meaning unspecified.
 */
package unnamed;

/** How many components of a locator tag advertise as trackable, as read from the tag. */
public enum ComponentConfig2 {
    UNSPECIFIED_TRACKABLE_COMPONENTS(0),
    ONE_TRACKABLE_COMPONENT(1),
    TWO_TRACKABLE_COMPONENTS(2),
    THREE_TRACKABLE_COMPONENTS(3);

    public final int count;

    ComponentConfig2(int count) {
        this.count = count;
    }

    /** The count as the number logged with a provisioning request. */
    public final int value() {
        return count;
    }

    /** Short text for logs, e.g. "2 trackable components". */
    public final String summary() {
        // Unspecified yields "unspecified" rather than a count, and only a count of 1 uses the
        // singular, e.g. "1 trackable component".
        return this == UNSPECIFIED_TRACKABLE_COMPONENTS
            ? "unspecified"
            : count + (count == 1 ? " trackable component" : " trackable components");
    }
}
