/*
 * Implemented by log items so that each can be written back as a BeaconEvent entry.
 */
package unnamed;

/** An item of the tag library's event log that turns itself back into its log entry. */
public interface ConvertibleEvent {
    BeaconEvent convert();
}
