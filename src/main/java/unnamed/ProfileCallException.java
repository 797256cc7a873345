/*
 * Checked exception; ProfileMethod wraps each reflection failure in it and keeps the original
 * exception as the cause.
 */
package unnamed;

/**
 * A hidden Bluetooth profile method could not be called; the cause says why.
 */
public final class ProfileCallException extends Exception {
    public ProfileCallException(String message, Throwable cause) {
        super(message, cause);
    }
}
