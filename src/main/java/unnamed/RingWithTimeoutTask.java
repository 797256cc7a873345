/*
 * Checks that a device stops ringing on its own after a timeout. After base setup, a name update
 * and a 5 second pause, it sends a ring event asking for 5 seconds of ringing, sleeps those 5
 * seconds, then shows a dialog for the user to confirm the ringing stopped. manager.variant picks
 * the mode: 1 rings the whole device once, 7 rings the right bud, then the left, then both, and
 * any other value aborts. Each event goes through sendRingEvent, which fails the task on a NAK, a
 * missing ACK, or an ACK later than 1000 ms. Checked exceptions are rethrown unchecked.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class RingWithTimeoutTask extends BaseTask {
    private final void ringBudsAndConfirm(Context context, BluetoothDevice bluetoothDevice, boolean left, boolean right) throws InterruptedException {
        String str;
        // The log text follows the two flags. With both false it reads "Stop ringing", and the
        // dialog step below then aborts the task.
        if (left && right) {
            str = "Start ringing on both buds for 5 seconds";
        } else if (left) {
            str = "Start ringing on left bud only for 5 seconds";
        } else {
            str = right ? "Start ringing on right bud only for 5 seconds" : "Stop ringing";
        }
        logInfo(str);
        // The payload is two bytes: the selection byte built from the left and right flags, then
        // the timeout in seconds. The timeout, 5, matches the sleep and the "5" shown in the
        // dialog.
        sendRingEvent(bluetoothDevice, new byte[]{DeviceTypeValues.ringBudsByte(left, right), 5});
        TimeUnit.SECONDS.sleep(5L);
        Object string;
        if (left && right) {
            string = context.getString(R.string.ring_both_buds);
        } else if (left) {
            string = context.getString(R.string.ring_left_bud);
        } else if (right) {
            string = context.getString(R.string.ring_right_bud);
        } else {
            abortWithFailure("Invalid parameters on showRingStopAfterTimeoutConfirmationDialogAndWait()");
            string = Unit.INSTANCE;
        }
        // The format arguments are the label for what rang, the timeout "5" sent in the payload,
        // and the confirm button's label.
        String string2 = context.getString(R.string.ring_stop_after_timeout_message, string, "5", context.getString(R.string.dialog_confirm));
        showConfirmationDialog(context, string2);
        Thread.sleep(1000L);
    }

    private final void sendRingEvent(BluetoothDevice bluetoothDevice, byte[] payload) throws InterruptedException {
        HexFormatter hexFormatter = HexFormatter.EVENT_FORMATTER;
        logInfo("Start sending Ring event ".concat(hexFormatter.format(payload)));
        // RingAckListener fills this with the ACK's timestamp. It is compared with the
        // elapsedRealtime value taken just before sending.
        AtomicLong atomicLong = new AtomicLong();
        AtomicResponseHolder response = new AtomicResponseHolder();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        List results = sendRequest(new ValidatorRequest(bluetoothDevice, payload, 3), new RingAckListener(response, atomicLong), 1000L, 1);
        Object value = response.value;
        // A response whose ack flag is false counts as a NAK. Otherwise an empty result list or no
        // response at all counts as a missing ACK.
        if (value != null && !BundleUtils2.getAck((Bundle) value)) {
            abortWithFailure("Receive NAK response");
        } else if (results.isEmpty() || response.value == null) {
            abortWithFailure("Not receive ACK notification state or calling method failed");
        }
        // Example: sent at 10000 ms and acked at 10650 ms gives 650, which is within the
        // threshold, while 1200 fails. If no ACK stamp is ever set, atomicLong stays 0, the
        // difference is negative and this branch logs success, so only the check above reports
        // that case.
        if (atomicLong.get() - elapsedRealtime > 1000) {
            abortWithFailure(new StringBuilder().append("Receive Ack timeout: ").append(atomicLong.get() - elapsedRealtime).append("ms is over threshold 1000ms").toString());
        } else {
            logInfo(new StringBuilder().append("Receive Ack ").append(atomicLong.get() - elapsedRealtime).append("ms within the threshold 1000ms").toString());
        }
        logInfo(new StringBuilder().append("Send Ring event ").append(hexFormatter.format(payload)).append(" successfully").toString());
    }

    public RingWithTimeoutTask() {
        super();
    }

    @Override
    protected final String getTaskName() {
        return "RingDeviceWithTimeoutTask";
    }

    @Override
    public final void execute(Context context, Bundle bundle) {
        try {
            super.execute(context, bundle);
            prepareTest();
            FastPairUtils.updateValidatorName(context, handler, context.getString(R.string.device_pairing_mode_instruction));
            BluetoothDevice device = getBluetoothDevice(context, getDeviceAddress());
            Thread.sleep(5000L);
            int ringType = manager.variant;
            // Variant 1 rings the whole device through ringDeviceByte. Variant 7 uses the per-bud
            // path below, and every other variant fails.
            if (ringType == 1) {
                logInfo("Start ringing for 5 seconds");
                sendRingEvent(device, new byte[]{DeviceTypeValues.ringDeviceByte(true), 5});
                TimeUnit.SECONDS.sleep(5L);
                String string = context.getString(R.string.ring_stop_after_timeout_message, context.getString(R.string.ring_device), "5", context.getString(R.string.dialog_confirm));
                showConfirmationDialog(context, string);
                Thread.sleep(1000L);
            } else if (ringType != 7) {
                abortWithFailure("The provider doesn't support the Ring A Device with timeout.");
            } else {
                // Right bud alone, then left alone, then both. Each call does its own send, 5
                // second wait and confirmation dialog.
                ringBudsAndConfirm(context, device, false, true);
                ringBudsAndConfirm(context, device, true, false);
                ringBudsAndConfirm(context, device, true, true);
            }
        } catch (Throwable thrown) {
            // Wraps checked exceptions such as InterruptedException from the sleeps and latch
            // waits so they leave execute unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
