package unnamed;

/** The state each component of a tag is expected to report after a components-state read. */
public interface ComponentExpectation {
    /** Whether the state a component reported is the expected one. */
    boolean matches(DeviceComponent component, Object state);
}
