/*
 * A deferred call to the shared validator service, chosen by kind. Kind 0 sets ANC state for an
 * AncVerificationTask, kind 1 gets ANC state, and every other kind asks the service to ring the
 * device. Depending on kind, target is read as a task or a BluetoothDevice, and payload as the
 * bytes to send.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

public final class ValidatorRequest implements ValidatorCall {
    // Selects which validator service request is sent.
    private final int kind;
    public final Object target;
    public final byte[] payload;

    public ValidatorRequest(Object obj, byte[] bArr, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = bArr;
    }

    @Override
    public final Object execute() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return ValidatorInTestService.sharedState.ringDevice((BluetoothDevice) this.target, this.payload);
                }
                return ValidatorInTestService.sharedState.ringDevice((BluetoothDevice) this.target, this.payload);
            }
            return ValidatorInTestService.sharedState.hearableControlGetAnc((BluetoothDevice) this.target, this.payload);
        }
        // The device and account key are read from the task when execute runs, not when the
        // request is built.
        AncVerificationTask ancVerificationTask = (AncVerificationTask) this.target;
        ValidatorService validatorService = ValidatorInTestService.sharedState;
        BluetoothDevice device = ancVerificationTask.getConnectedDevice();
        byte[] accountKey = ancVerificationTask.accountKey.get();
        ValidatorInTestService service = validatorService.getService();
        // A missing service gives a failure response instead of an exception.
        if (service == null) {
            return new ValidatorResponse(BundleUtils2.failureBundle("No service"));
        }
        return new ValidatorResponse(service.invokeOnLocal("hearableControlSetAnc", BundleUtils2.buildAncControlBundle(device, true, this.payload, accountKey)));
    }
}
