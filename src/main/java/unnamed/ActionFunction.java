/*
 * A Callback2 whose behavior is chosen by the kind given to the constructor. Each case of apply
 * casts the stored value and the argument to the types that case expects, so a kind paired with
 * the wrong value fails with ClassCastException. Kinds 0, 1 and 8 ignore their Void argument and
 * return the stored value. Kind 2 builds and shows a dialog, and kind 3 updates a validator's
 * name. The remaining kinds store an incoming ProvisionData on the stored object and return null,
 * and any kind above 10 runs the code after the switch.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import java.util.concurrent.CountDownLatch;

public final class ActionFunction implements Callback2 {
    /**
     * Selects the case in apply and is fixed at construction.
     */
    private final int kind;
    /**
     * The object the chosen case reads: it is returned as is, used as the dialog Context, or cast
     * to the task whose field receives the config.
     */
    public final Object value;

    public ActionFunction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object apply(Object arg) {
        // Values 0 to 10 pick a case, and any other value, negatives included, falls through to
        // the code after the switch.
        switch (this.kind) {
            case 0:
            {
                Void v = (Void) arg;
                ConnectionLogger localConnectionLogger2 = ValidatorImpl.LOGGER;
                // Drops the Void input and returns the captured value; ProvisionFunction uses this
                // kind to turn a completed state read back into the config it built.
                return this.value;
            }
            case 1:
            {
                Void v = (Void) arg;
                ConnectionLogger localConnectionLogger1 = ValidatorImpl.LOGGER;
                return this.value;
            }
            case 2:
            {
                CountDownLatch latch = (CountDownLatch) arg;
                // getClass() throws NullPointerException for a null latch before any dialog is
                // built.
                latch.getClass();
                // Returns the shown AlertDialog, so the stored value must be a Context; because it
                // is not cancelable, it closes through the confirm button, whose listener is given
                // the latch.
                return new AlertDialog.Builder((Context) this.value)
                    .setCancelable( /* cancelable= */ false)
                    .setTitle(R.string.fast_pair_device_should_be_plugged_dialog_title)
                    .setMessage(
                            "Please ensure the provider is ready to receive ring"
                                    + " device requests. Some providers only ring when they are"
                                    + " taken out of their case.")
                    .setPositiveButton(
                            R.string.dialog_confirm,
                            new DialogDismissListener(latch, 6))
                    .show();
            }
            case 3:
            {
                Void v = (Void) arg;
                Object value = this.value;
                try {
                    // Lets the checked catch below compile.
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    AccessoryNonOwnerInformationOperation operation = (AccessoryNonOwnerInformationOperation) value;
                    Context context = operation.context;
                    // Sets the validator name through the operation's context and handler to the
                    // localized device-name string, and returns null on success.
                    FastPairUtils.updateValidatorName(
                            context, operation.handler, context.getString(R.string.fast_pair_it_device_name));
                    return null;
                } catch (InterruptedException e) {
                    // An InterruptedException is returned as the result rather than thrown.
                    return e;
                }
            }
            case 4:
            {
                ProvisionData resolvedConfig = (ProvisionData) arg;
                AuthValidationTask task = (AuthValidationTask) this.value;
                // Kind 4 writes the same config into both fields of the task.
                task.cachedConfig = resolvedConfig;
                task.provisionData = resolvedConfig;
                return null;
            }
            case 5:
            {
                ProvisionData resolvedConfig = (ProvisionData) arg;
                NonOwnerProvisioning nonOwnerProvisioning = (NonOwnerProvisioning) this.value;
                nonOwnerProvisioning.pendingConfig = resolvedConfig;
                return null;
            }
            case 6:
            {
                ProvisionData resolvedConfig = (ProvisionData) arg;
                Provisioning provisioning = (Provisioning) this.value;
                provisioning.pendingConfig = resolvedConfig;
                return null;
            }
            case 7:
            {
                ProvisionData config = (ProvisionData) arg;
                EikRotationValidator eikValidator = (EikRotationValidator) this.value;
                eikValidator.provisionData = config;
                return null;
            }
            case 8:
            {
                Void v = (Void) arg;
                ByteString constant = EikRotationValidator.constant;
                return this.value;
            }
            case 9:
            {
                ProvisionData config = (ProvisionData) arg;
                EikRotationValidator eikValidator = (EikRotationValidator) this.value;
                eikValidator.provisionData = config;
                return null;
            }
            case 10:
            {
                ProvisionData resolvedConfig = (ProvisionData) arg;
                SpotValidationTask localAuthProcess = (SpotValidationTask) this.value;
                localAuthProcess.provisionData = resolvedConfig;
                return null;
            }
        }
        // Reached for any kind outside 0 to 10; it stores the config as the task's pending value.
        ProvisionData resolvedConfig = (ProvisionData) arg;
        DelayedProvisioningWaitTask delayedProvision = (DelayedProvisioningWaitTask) this.value;
        delayedProvision.pendingFuture = resolvedConfig;
        return null;
    }
}
