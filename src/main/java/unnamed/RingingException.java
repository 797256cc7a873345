/*
 * Carries a message only; unlike ScanException, it offers no constructor taking a cause.
 */
package unnamed;

/** A ringing notification or ringing state that the tag should not have sent. */
public class RingingException extends BleException {
    public RingingException(String message) {
        super(message);
    }
}
