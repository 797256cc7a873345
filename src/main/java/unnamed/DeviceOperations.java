package unnamed;

import java.util.Set;

/**
 * Asynchronous validation checks on a provisioned device. Each method returns a future that
 * completes with the check result or fails.
 */
public interface DeviceOperations
{
    ListenableFuture findAvailableComponents(final ProvisionData provisionData);
    
    /**
     * The overload with options passes an optional value along with the key and data.
     */
    ListenableFuture provisionEddystone(final ByteString key, final OptionalValue option, final ByteString data);
    
    ListenableFuture provisionEddystoneForNonOwnerAccount(final ByteString key, final OptionalValue firstOption, final OptionalValue secondOption, final ByteString data);
    
    ListenableFuture unprovisionEddystone(final ProvisionData provisionData);
    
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
    
    ListenableFuture validateUnwantedTrackingProtectionMode(final ProvisionData provisionData, final ComponentSet components);
    
    /**
     * Runs a numbered operation with a payload against the components selected by the filter.
     */
    ListenableFuture validateEikRotation(final ProvisionData provisionData, final ComponentFilter filter, final int operationId, final ByteString payload);
}
