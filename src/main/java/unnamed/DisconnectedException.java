/*
 * Lets callers tell an accessory disconnect apart from other BLE failures by its type.
 */
package unnamed;

/** The accessory disconnected while the operation was running. */
public class DisconnectedException extends BleException {

    public DisconnectedException(String message) {
        super(message);
    }

    public DisconnectedException(String message, Throwable cause) {
        super(message, cause);
    }
}
