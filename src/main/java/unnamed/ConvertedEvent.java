/*
 * Plain pair whose fields are final and set only by the constructor, with no null checks.
 */
package unnamed;

/** A BeaconEvent entry of the tag library's event log paired with the item converted from its event. */
public final class ConvertedEvent {
    public final BeaconEvent entry;
    public final ConvertibleEvent event;

    public ConvertedEvent(BeaconEvent entry, ConvertibleEvent event) {
        this.entry = entry;
        this.event = event;
    }
}
