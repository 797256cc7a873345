/*
 * Error type for a command the accessory refused; forwards the message and optional cause to
 * BleException.
 */
package unnamed;

/** The accessory rejected the command. */
public class RejectedException extends BleException {

    public RejectedException(String message) {
        super(message);
    }

    public RejectedException(String message, Throwable cause) {
        super(message, cause);
    }
}
