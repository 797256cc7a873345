package unnamed;

import java.util.Set;

/**
 * Asynchronous validation checks on a provisioned device. Each method returns a future that
 * completes with the check result or fails.
 */
public interface DeviceOperations
{
    ListenableFuture checkDevice(final ProvisionData provisionData);
    
    /**
     * The overload with options passes an optional value along with the key and data.
     */
    ListenableFuture checkKeys(final ByteString key, final OptionalValue option, final ByteString data);
    
    ListenableFuture checkKeysWithOptions(final ByteString key, final OptionalValue firstOption, final OptionalValue secondOption, final ByteString data);
    
    ListenableFuture checkConfiguration(final ProvisionData provisionData);
    
    ListenableFuture checkComponents(final ProvisionData provisionData, final Set components);
    
    ListenableFuture checkFilter(final ProvisionData provisionData, final ComponentFilter filter);
    
    ListenableFuture checkFilterWithFlag(final ProvisionData provisionData, final ComponentFilter filter, final boolean enabled);
    
    ListenableFuture checkRotation(final ProvisionData provisionData, final ComponentFilter filter);
    
    ListenableFuture checkAddressRotation(final ProvisionData provisionData, final ComponentFilter filter);
    
    ListenableFuture checkRinging(final ProvisionData provisionData, final DeviceComponent component);
    
    ListenableFuture checkStopRinging(final ProvisionData provisionData, final DeviceComponent component);
    
    ListenableFuture checkRingingTimeout(final ProvisionData provisionData, final DeviceComponent component);
    
    ListenableFuture checkRingingState(final ProvisionData provisionData, final DeviceComponent component);
    
    ListenableFuture checkBeaconParameters(final ProvisionData provisionData, final DeviceComponent component);
    
    ListenableFuture checkEikRotation(final ProvisionData provisionData, final DeviceComponent component);
    
    ListenableFuture checkEikClearing(final ProvisionData provisionData, final DeviceComponent component);
    
    ListenableFuture checkComponentStatus(final ProvisionData provisionData, final DeviceComponent component);
    
    ListenableFuture checkFindable(final ProvisionData provisionData, final ComponentSet components);
    
    /**
     * Runs a numbered operation with a payload against the components selected by the filter.
     */
    ListenableFuture checkOperation(final ProvisionData provisionData, final ComponentFilter filter, final int operationId, final ByteString payload);
}
