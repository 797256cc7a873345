/*
 * A provisioning step whose mode chooses one ValidatorImpl action against a TrackingClient:
 * provisioning, unprovisioning, activating unwanted tracking protection, or checking the
 * provisioning state. Each branch wraps the underlying future in reportStep or expectFailure, so
 * the outcome is reported under a step label. The field casts must match the constructor: modes 1
 * and 4 need the ValidatorImpl/ProvisionData constructor, and every other mode needs the
 * ValidatorImpl/ByteString one.
 */
package unnamed;

// The two constructors store the validator in different fields; each mode knows which one it uses.
public final class ProvisionOperation implements ProvisionStep {
    private final int mode;
    public final Object subject;
    public final Object context;

    public ProvisionOperation(final ValidatorImpl subject, final ProvisionData context, final int mode) {
        this.mode = mode;
        this.subject = subject;
        this.context = context;
    }

    public ProvisionOperation(final ValidatorImpl context, final ByteString subject, final int mode) {
        this.mode = mode;
        this.context = context;
        this.subject = subject;
    }

    @Override
    public final ListenableFuture execute(final TrackingClient trackingClient) {
        // Any mode not listed, including modes above 7 and negative ones, turns unwanted tracking
        // protection on for the key held in subject.
        switch (this.mode) {
            default: {
                return ((ValidatorImpl)this.context).reportStep("Activating unwanted tracking protection mode", trackingClient.setUnwantedTrackingMode((ByteString)this.subject, true));
            }
            case 7: {
                final ByteString byteString = (ByteString)this.subject;
                final ValidatorImpl validatorImpl = (ValidatorImpl)this.context;
                return validatorImpl.reportStep("Verifying the device is not provisioned", validatorImpl.readProvisioningState(byteString, trackingClient));
            }
            // Modes 6, 5 and 2 all make the same activateUtp call with the key held in subject.
            case 6: {
                return ((ValidatorImpl)this.context).activateUtp((ByteString)this.subject, trackingClient);
            }
            case 5: {
                return ((ValidatorImpl)this.context).activateUtp((ByteString)this.subject, trackingClient);
            }
            case 4: {
                // Modes 4 and 1 differ only in the final flag passed to checkProvisioningState:
                // true for mode 4 and false for mode 1.
                return ((ValidatorImpl)this.subject).reportStep("Unprovisioning device", ((ValidatorImpl)this.subject).checkProvisioningState((ProvisionData)this.context, trackingClient, true));
            }
            case 3: {
                final Object key = this.subject;
                final ByteString defaultKey = ValidatorImpl.DEFAULT_KEY;
                final AbsentValue absent = AbsentValue.INSTANCE;
                // Mode 3 provisions with the key in subject, ValidatorImpl.DEFAULT_KEY and an
                // absent optional, and reports the result as a plain step.
                return ((ValidatorImpl)this.context).reportStep("Provisioning device", ((ValidatorImpl)this.context).provisionBeacon((ByteString)key, defaultKey, trackingClient, absent));
            }
            case 2: {
                return ((ValidatorImpl)this.context).activateUtp((ByteString)this.subject, trackingClient);
            }
            case 1: {
                return ((ValidatorImpl)this.subject).reportStep("Unprovisioning device", ((ValidatorImpl)this.subject).checkProvisioningState((ProvisionData)this.context, trackingClient, false));
            }
            case 0: {
                final Object key = this.subject;
                final Object validator = this.context;
                final ByteString defaultKey = ValidatorImpl.DEFAULT_KEY;
                final AbsentValue absent = AbsentValue.INSTANCE;
                // Mode 0 makes the same provisionBeacon call as mode 3 but treats failure as the
                // expected outcome through expectFailure.
                return ((ValidatorImpl)validator).expectFailure("Provisioning device", ((ValidatorImpl)validator).provisionBeacon((ByteString)key, defaultKey, trackingClient, absent));
            }
        }
    }
}
