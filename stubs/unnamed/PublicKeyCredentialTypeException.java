// Stand-in for the Play services PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException (outside library, not rebuilt here).
package unnamed;

/**
 * Checked exception naming a public key credential type string that is not supported.
 */
public final class PublicKeyCredentialTypeException extends Exception {
    public PublicKeyCredentialTypeException(String value) {
        super(String.format("PublicKeyCredentialType %s not supported", value));
    }
}
