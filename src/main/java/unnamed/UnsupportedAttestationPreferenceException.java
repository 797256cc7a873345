/*
 * Checked exception whose message names an attestation conveyance preference that is not
 * supported.
 */
package unnamed;

public final class UnsupportedAttestationPreferenceException extends Exception {
    public UnsupportedAttestationPreferenceException(String str) {
        super(String.format("Attestation conveyance preference %s not supported", str));
    }
}
