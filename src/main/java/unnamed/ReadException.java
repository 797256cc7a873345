/*
 * Error type for a failed characteristic read; both constructors forward to BleException, one also
 * keeping the cause.
 */
package unnamed;

/** Reading a GATT characteristic of the accessory failed. */
public class ReadException extends BleException {

    public ReadException(String message) {
        super(message);
    }

    public ReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
