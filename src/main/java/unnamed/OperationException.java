/*
 * Both constructors pass a message, and optionally a cause, straight to BleException; it holds no
 * state of its own.
 */
package unnamed;

/** A GATT operation on the accessory returned an error status. */
public class OperationException extends BleException {

    public OperationException(String message) {
        super(message);
    }

    public OperationException(String message, Throwable cause) {
        super(message, cause);
    }
}
