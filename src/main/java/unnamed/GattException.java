package unnamed;

/** A GATT procedure failed, for example a characteristic without its CCCD. */
public class GattException extends BleException {

    public GattException(String message) {
        super(message);
    }

    public GattException(String message, Throwable cause) {
        super(message, cause);
    }
}
