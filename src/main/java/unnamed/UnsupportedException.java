/*
 * Reports an unsupported accessory feature as a BleException, with or without an underlying cause.
 */
package unnamed;

/** The accessory does not support the requested feature. */
public class UnsupportedException extends BleException {

    public UnsupportedException(String message) {
        super(message);
    }

    public UnsupportedException(String message, Throwable cause) {
        super(message, cause);
    }
}
