/*
 * Checked BleException that BleClient.scan puts in a failed future when there is no default
 * adapter or no LE scanner.
 */
package unnamed;

/** No Bluetooth adapter is available on this phone. */
public class AdapterUnavailableException extends BleException {

    public AdapterUnavailableException(String message) {
        super(message);
    }

    public AdapterUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
