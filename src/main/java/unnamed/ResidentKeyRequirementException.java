/*
 * Checked exception for an unsupported resident key requirement; CredentialParcelableCreator
 * rethrows it unchecked.
 */
package unnamed;

public final class ResidentKeyRequirementException extends Exception {
    public ResidentKeyRequirementException(String str) {
        super(String.format("Resident key requirement %s not supported", str));
    }
}
