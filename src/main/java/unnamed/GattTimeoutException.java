/*
 * Wraps a TimeoutException as a GATT failure with a fixed message and status -1.
 */
package unnamed;

/** A GATT operation on the tag that got no answer in time. */
public class GattTimeoutException extends GattException {
    public GattTimeoutException(java.util.concurrent.TimeoutException cause) {
        super("GATT operation timed out", cause);
    }
}
