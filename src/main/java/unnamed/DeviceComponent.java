/*
 * Names the tag parts. The unspecified value comes first, so it has ordinal zero.
 */
package unnamed;

/** The parts of a locator tag that can be tracked or rung on their own. */
public enum DeviceComponent {
    DEVICE_COMPONENT_UNSPECIFIED,
    DEVICE_COMPONENT_RIGHT,
    DEVICE_COMPONENT_LEFT,
    DEVICE_COMPONENT_CASE
}
