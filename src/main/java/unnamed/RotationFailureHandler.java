/*
 * A callback used after EIK rotation and after scan/connect attempts. mode picks the action and
 * also fixes which constructor's field layout is read. Mode 0 starts the next scan/connect
 * attempt, mode 1 judges a rotation failure, and other modes run a clear-EIK provisioning step.
 */
package unnamed;

// The two constructors fill the fields with different types; each mode knows which one it uses.
public final class RotationFailureHandler implements Function2 {
    private final int mode;
    public final Object holder;
    public final Object subject;
    public final Object detail;
    public final int value;

    public RotationFailureHandler(ValidatorImpl holder, ProvisionData subject, ComponentFilter detail, int value, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.subject = subject;
        this.detail = detail;
        this.value = value;
    }

    @Override
    public final ListenableFuture apply(Object o) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Modes above 1 run ClearEikOperation mode 1, which uses an invalid EIK hash,
                // under the filter in detail. value is passed through as the variant.
                int value = this.value;
                ValidatorImpl validator = (ValidatorImpl) this.holder;
                ProvisionData provisionData = (ProvisionData) this.subject;
                ClearEikOperation clearEikOperation = new ClearEikOperation(validator, provisionData, value, 1);
                return validator.runProvisioningStep(provisionData, (ComponentFilter) this.detail, clearEikOperation);
            }
            BleException exception = (BleException) o;
            // Mode 1 accepts only a RejectedException on a device with trackable components. In
            // that case it reports the filter and variant and resolves with the ProvisionData so
            // the chain goes on. Any other BleException fails as an EIK rotation failure.
            if (exception instanceof RejectedException) {
                Object subject = this.subject;
                if (ComponentUtils.hasComponents(((ProvisionData) subject).trackableComponents)) {
                    String message = "Rotation failed - " + ComponentUtils.filterToString((ComponentFilter) this.detail) + ", " + ComponentUtils.variantToString(this.value);
                    ((ValidatorImpl) this.holder).callback.reportSuccess(message);
                    return DeviceTypeValues.immediateFuture(subject);
                }
            }
            return ValidatorImpl.failWith("EIK rotation failed", exception);
        }
        int value = this.value;
        // Mode 0 relies on the second constructor: holder is the timings array, and the attempt
        // number is advanced by one. For example, value 2 starts attempt 3.
        return ((ValidatorImpl) this.subject).scanConnectAttempt((ProvisionData) this.detail, (long[]) this.holder, value + 1);
    }

    public RotationFailureHandler(ValidatorImpl subject, ProvisionData detail, long[] holder, int value, int mode) {
        this.mode = mode;
        this.subject = subject;
        this.detail = detail;
        this.holder = holder;
        this.value = value;
    }
}
