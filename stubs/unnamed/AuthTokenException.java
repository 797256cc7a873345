// Stand-in for the Play services GoogleAuthException (outside library, not rebuilt here).
package unnamed;

/**
 * Checked exception thrown when an OAuth token cannot be obtained for an account.
 */
public class AuthTokenException extends Exception {
    public AuthTokenException(String message) {
        super(message);
    }
}
