/*
 * An unchecked exception type that carries only a message.
 */
package unnamed;

public final class DeviceException extends RuntimeException {
    public DeviceException(String message) {
        super(message);
    }
}
