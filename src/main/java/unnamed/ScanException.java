/*
 * Two constructors, so a final scan failure can keep the last attempt's exception as its cause.
 */
package unnamed;

/** Failure of a BLE scan for a tag. */
public class ScanException extends BleException {
    public ScanException(String message) {
        super(message);
    }

    public ScanException(String message, Throwable cause) {
        super(message, cause);
    }
}
