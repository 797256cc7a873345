/*
 * Static factories returning lazy ConvertibleEvent lambdas; MultiFunction kind 2 for device
 * events, or kind 3 for scan events, runs only when the item is converted.
 */
package unnamed;

/**
 * Turns the scan and device events of the tag library's event log into log items; an item
 * converts back into a BeaconEvent entry that holds the event in its oneof.
 */
public final class EventConverters {
    private EventConverters() {
    }

    public static ConvertibleEvent fromDeviceEvent(DeviceEvent event) {
        return () -> (BeaconEvent) new MultiFunction(2).apply(event);
    }

    public static ConvertibleEvent fromScanEvent(ScanEvent event) {
        return () -> (BeaconEvent) new MultiFunction(3).apply(event);
    }
}
