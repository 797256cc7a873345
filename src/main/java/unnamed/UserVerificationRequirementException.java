/*
 * Checked exception for an unsupported user verification requirement; CredentialParcelableCreator
 * rethrows it unchecked.
 */
package unnamed;

public final class UserVerificationRequirementException extends Exception {
    public UserVerificationRequirementException(String str) {
        super(String.format("User verification requirement %s not supported", str));
    }
}
