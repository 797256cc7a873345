/*
 * Lets callers tell a cancelled Bluetooth LE operation apart from other BleException failures,
 * keeping the message and cause.
 */
package unnamed;

/** The Bluetooth LE operation was cancelled before it finished. */
public class CancelledException extends BleException {

    public CancelledException(String message) {
        super(message);
    }

    public CancelledException(String message, Throwable cause) {
        super(message, cause);
    }
}
