/*
 * Both constructors forward to BleException, and the second also keeps the underlying cause.
 */
package unnamed;

/** The GATT connection to the accessory or its authentication failed. */
public class ConnectionException extends BleException {

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
