/*
 * Checked exception carrying a message and optionally a cause; AdapterUnavailableException extends
 * it.
 */
package unnamed;

/** Failure of a Bluetooth LE operation with a tracker accessory. */
public class BleException extends Exception {

    public BleException(String message) {
        super(message);
    }

    public BleException(String message, Throwable cause) {
        super(message, cause);
    }
}
