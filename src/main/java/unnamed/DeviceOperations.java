package unnamed;

import java.util.Set;

/**
 * Asynchronous validation checks on a provisioned device. Each method returns a future that
 * completes with the check result or fails.
 */
public interface DeviceOperations
{
    FutureValue checkDevice(final ProvisionData provisionData);
    
    /**
     * The overload with options passes an optional value along with the key and data.
     */
    FutureValue checkKeys(final ByteString key, final PresentValue option, final ByteString data);
    
    FutureValue checkKeysWithOptions(final ByteString key, final PresentValue firstOption, final PresentValue secondOption, final ByteString data);
    
    FutureValue checkConfiguration(final ProvisionData provisionData);
    
    FutureValue checkComponents(final ProvisionData provisionData, final Set components);
    
    FutureValue checkFilter(final ProvisionData provisionData, final ComponentFilter filter);
    
    FutureValue checkFilterWithFlag(final ProvisionData provisionData, final ComponentFilter filter, final boolean enabled);
    
    FutureValue checkRotation(final ProvisionData provisionData, final ComponentFilter filter);
    
    FutureValue checkAddressRotation(final ProvisionData provisionData, final ComponentFilter filter);
    
    FutureValue checkRinging(final ProvisionData provisionData, final DeviceComponent component);
    
    FutureValue checkStopRinging(final ProvisionData provisionData, final DeviceComponent component);
    
    FutureValue checkRingingTimeout(final ProvisionData provisionData, final DeviceComponent component);
    
    FutureValue checkRingingState(final ProvisionData provisionData, final DeviceComponent component);
    
    FutureValue checkBeaconParameters(final ProvisionData provisionData, final DeviceComponent component);
    
    FutureValue checkEikRotation(final ProvisionData provisionData, final DeviceComponent component);
    
    FutureValue checkEikClearing(final ProvisionData provisionData, final DeviceComponent component);
    
    FutureValue checkComponentStatus(final ProvisionData provisionData, final DeviceComponent component);
    
    FutureValue checkFindable(final ProvisionData provisionData, final ComponentSet components);
    
    /**
     * Runs a numbered operation with a payload against the components selected by the filter.
     */
    FutureValue checkOperation(final ProvisionData provisionData, final ComponentFilter filter, final int operationId, final ByteString payload);
}
