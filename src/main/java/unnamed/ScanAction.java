/*
 * Runs one of two blocking jobs in call, chosen by whether validator is null. With a validator, it
 * scans and answers whether the component is among the advertised ones. Otherwise it posts a
 * non-cancelable dialog to the handler and blocks until OK is pressed, setting the shared answered
 * flag first when one was given.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows a message to the tester on the UI handler and waits until the tester confirms it; run on
 * an executor so that the test step waits for the tester. Kind 1 is the role switch scan of a
 * component instead: it tells whether the component now advertises the device.
 */
public final class ScanAction implements Callable<Object> {
    private final Context context;
    private final Handler handler;
    private final String message;
    /** Set when the tester confirms (the ringing prompt of a task, kind 3); null for other prompts. */
    private AtomicBoolean answered;

    public ScanAction(Context context, Handler handler, String message) {
        this.context = context;
        this.handler = handler;
        this.message = message;
    }

    /** The ringing confirmation prompt of a ring-and-stop-by-button task (kind 3). */
    public ScanAction(Object owner, String message, AtomicBoolean answered, int kind) {
        // Reuses the owner task's context and handler; the cast throws if the owner is not a
        // RingAndStopByButtonTask.
        this(((RingAndStopByButtonTask) owner).context, ((RingAndStopByButtonTask) owner).handler, message);
        this.answered = answered;
    }

    /** The validator, provision data and component of the role switch scan (kind 1); null for prompts. */
    private ValidatorImpl validator;
    private ProvisionData provisionData;
    private DeviceComponent component;

    public ScanAction(ValidatorImpl owner, ProvisionData provisionData, DeviceComponent component, int kind) {
        this(null, null, null);
        this.validator = owner;
        this.provisionData = provisionData;
        this.component = component;
    }

    @Override
    public Object call() throws Exception {
        if (validator != null) {
            // The EID found tells which components advertise; the component switched when it is
            // among them.
            DeviceId deviceId = validator.deviceIdFor(provisionData);
            // Blocks this thread until the scan for the device's component set yields the
            // advertised data.
            ByteString advertised = (ByteString) validator.scanForComponents(deviceId.toComponentSet()).get();
            return deviceId.componentForEid(FastPairUtil.extractServiceData(advertised)).components().contains(component);
        }
        CountDownLatch confirmed = new CountDownLatch(1);
        // The dialog is built on the handler's thread; if call ran on that same thread, the await
        // below would block it before the posted dialog could ever show.
        handler.post(() -> new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Set before the latch is released, so the waiting thread sees true once await
                    // returns.
                    if (answered != null) {
                        answered.set(true);
                    }
                    confirmed.countDown();
                })
                .show());
        confirmed.await();
        return null;
    }
}
