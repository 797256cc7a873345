/*
 * Checked exception naming an unsupported token binding status in its message.
 */
package unnamed;

public final class TokenBindingStatusException extends Exception {
    public TokenBindingStatusException(String str) {
        super(String.format("TokenBindingStatus %s not supported", str));
    }
}
