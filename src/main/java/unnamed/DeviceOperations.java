/*
 * Declares the asynchronous operations for provisioning, unprovisioning and validating a tracking
 * tag and its components; each returns a ListenableFuture rather than blocking. Most take the
 * tag's ProvisionData together with a target, which is one DeviceComponent, a ComponentFilter or a
 * set of components. The five default methods add second names for checks and forward unchanged,
 * so an implementation supplies only the underlying methods and the aliases follow.
 */
package unnamed;

import java.util.Set;

public interface DeviceOperations
{
    /**
     * findComponentSets forwards here under another name.
     */
    ListenableFuture findAvailableComponents(final ProvisionData provisionData);
    
    ListenableFuture provisionEddystone(final ByteString key, final OptionalValue option, final ByteString data);
    
    /**
     * Differs from provisionEddystone only by a second OptionalValue argument.
     */
    ListenableFuture provisionEddystoneForNonOwnerAccount(final ByteString key, final OptionalValue firstOption, final OptionalValue secondOption, final ByteString data);
    
    ListenableFuture unprovisionEddystone(final ProvisionData provisionData);
    
    /**
     * Takes a plain Set of components; validateComponentSets forwards here.
     */
    ListenableFuture validateAdvertisementRotation(final ProvisionData provisionData, final Set components);
    
    ListenableFuture validateAuthRetryNotAllowed(final ProvisionData provisionData, final ComponentFilter filter);
    
    ListenableFuture validateReadAccessoryNonOwnerServiceInfo(final ProvisionData provisionData, final ComponentFilter filter, final boolean enabled);
    
    ListenableFuture validateReadBeaconParametersAuth(final ProvisionData provisionData, final ComponentFilter filter);
    
    ListenableFuture validateReadBeaconProvisioningStateAuth(final ProvisionData provisionData, final ComponentFilter filter);
    
    ListenableFuture validateReadRingingState(final ProvisionData provisionData, final DeviceComponent component);
    
    ListenableFuture validateRingAndStop(final ProvisionData provisionData, final DeviceComponent component);
    
    ListenableFuture validateRingAndStopFromDevice(final ProvisionData provisionData, final DeviceComponent component);
    
    ListenableFuture validateRingAndStopWithAccessoryNonOwnerService(final ProvisionData provisionData, final DeviceComponent component);
    
    ListenableFuture validateRingTillTimedOut(final ProvisionData provisionData, final DeviceComponent component);
    
    ListenableFuture validateRingWithAccessoryNonOwnerServiceNotInUtpMode(final ProvisionData provisionData, final DeviceComponent component);
    
    ListenableFuture validateRingingAuth(final ProvisionData provisionData, final DeviceComponent component);
    
    ListenableFuture validateRingingAuthUnwantedTrackingProtectionMode(final ProvisionData provisionData, final DeviceComponent component);
    
    /**
     * Takes a ComponentSet where the ring checks take a single DeviceComponent, so one call covers
     * several components.
     */
    ListenableFuture validateUnwantedTrackingProtectionMode(final ProvisionData provisionData, final ComponentSet components);
    
    /**
     * Unlike the other checks, this one takes an int operation id and a payload alongside the
     * filter.
     */
    ListenableFuture validateEikRotation(final ProvisionData provisionData, final ComponentFilter filter, final int operationId, final ByteString payload);

    /** The ringing state of each of the tag's components, by component (DeviceComponent to RingingState). */
    ListenableFuture readComponentsState(final ProvisionData provisionData);

    /** Checks that the tag connected by the account key is provisioned with the EIK; gives its ProvisionData. */
    ListenableFuture checkKeys(final ByteString accountKey, final OptionalValue address, final ByteString eik);

    // The same checks under the names the operation steps call them by.

    /** The component sets found advertising: findAvailableComponents. */
    default ListenableFuture findComponentSets(final ProvisionData provisionData) {
        // Only forwards, so overriding findAvailableComponents changes both names, while
        // overriding this alias alone leaves the original unchanged.
        return findAvailableComponents(provisionData);
    }

    /** Advertisement rotation of the found component sets: validateAdvertisementRotation. */
    default ListenableFuture validateComponentSets(final ProvisionData provisionData, final Set componentSets) {
        return validateAdvertisementRotation(provisionData, componentSets);
    }

    /** Authentication retry check: validateAuthRetryNotAllowed. */
    default ListenableFuture validateAuth(final ProvisionData provisionData, final ComponentFilter filter) {
        return validateAuthRetryNotAllowed(provisionData, filter);
    }

    /** Authenticated provisioning-state read: validateReadBeaconProvisioningStateAuth. */
    default ListenableFuture validateKeyAuth(final ProvisionData provisionData, final ComponentFilter filter) {
        return validateReadBeaconProvisioningStateAuth(provisionData, filter);
    }

    /** Non-owner ringing of a component: validateRingAndStopWithAccessoryNonOwnerService. */
    default ListenableFuture validateComponent(final ProvisionData provisionData, final DeviceComponent component) {
        return validateRingAndStopWithAccessoryNonOwnerService(provisionData, component);
    }
}
