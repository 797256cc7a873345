/*
 * Checked exception; chooseVersion throws it with "Data too big" when no version up to 40 fits.
 */
package unnamed;

/** The account-key QR code could not be encoded from the given contents. */
public final class QrEncodingException extends Exception {

    public QrEncodingException() {
        super();
    }

    public QrEncodingException(String message) {
        super(message);
    }
}
