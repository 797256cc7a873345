/*
 * Carries a GATT status next to the message; both the message-only and the cause constructors
 * leave the status at -1.
 */
package unnamed;

/** A GATT procedure failed, for example a characteristic without its CCCD. */
public class GattException extends BleException {
    /** The GATT status the remote device answered with; -1 when the procedure did not get that far. */
    public final int status;

    public GattException(String message) {
        this(message, -1);
    }

    public GattException(String message, int status) {
        super(message);
        this.status = status;
    }

    public GattException(String message, Throwable cause) {
        super(message, cause);
        // A failure with a cause has no remote status either, so -1 applies here too.
        this.status = -1;
    }
}
