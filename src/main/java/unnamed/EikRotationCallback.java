/*
 * Checks the outcome of an EIK rotation step against an expected operation id, in one of two
 * modes.
 */
package unnamed;

public final class EikRotationCallback implements Function2
{
    private final int mode;
    public final int operationId;
    
    public EikRotationCallback(final int operationId, final int mode) {
        this.mode = mode;
        this.operationId = operationId;
    }
    
    @Override
    public final ListenableFuture apply(final Object o) {
        // A nonzero mode needs the payload's first byte to equal operationId and returns the rest;
        // for example, [3, x, y] with id 3 yields [x, y].
        if (this.mode != 0) {
            final ByteString payload = ((EddystoneParams)o).payload;
            if (payload.size() <= 0) {
                return DeviceTypeValues.failedFuture(new RingingException("Missing multicomponent operation id"));
            }
            final int operationId = this.operationId;
            if (payload.byteAt(0) != operationId) {
                return DeviceTypeValues.failedFuture(new RingingException("Mismatching multicomponent operation id"));
            }
            return DeviceTypeValues.immediateFuture(payload.substring(1));
        }
        else {
            final int operationId2 = this.operationId;
            final ProvisionData provisionData = (ProvisionData)o;
            // Mode 0 passes the ProvisionData through, except that id 3 must fail for a standalone
            // component.
            if (operationId2 == 3) {
                return ValidatorImpl.fail("EIK rotation should not succeed for a standalone component");
            }
            return DeviceTypeValues.immediateFuture(provisionData);
        }
    }
}
