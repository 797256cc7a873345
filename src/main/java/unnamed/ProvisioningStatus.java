/*
 * Holds two independent public final flags, set once by the constructor, so any of their four
 * combinations can be built.
 */
package unnamed;

/** The provisioning state a tag reports: whether it has an EIK, and whether the asker is its owner. */
public final class ProvisioningStatus {
    public final boolean provisioned;
    public final boolean ownerAccountKey;

    public ProvisioningStatus(boolean provisioned, boolean ownerAccountKey) {
        this.provisioned = provisioned;
        this.ownerAccountKey = ownerAccountKey;
    }
}
