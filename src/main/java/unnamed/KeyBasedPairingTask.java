/*
 * Runs a negative Key Based Pairing check against a device found by model id. runTest follows a
 * fixed sequence, each step gated by a timed latch: LE GATT connect, MTU request, service
 * discovery, enabling notifications on the key characteristic, and writing a 16-byte request the
 * log calls wrong. The test expects no response within the GATT timeout. It then starts bonding
 * and accepts either no pairing request while the device stays unbonded, or a request with variant
 * 3. The latches and flags are public fields, reset each run and shared with the GATT callback and
 * pairing receiver built around this task; cleanUp closes the connection and unregisters the
 * receiver.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import java.time.Duration;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

final class KeyBasedPairingTask extends BaseTask {

    private static final String TASK_NAME = "PublicKeyBasedPairingFailedTask";

    /**
     * Null until connectGatt runs; cleanUp closes it only if it was set.
     */
    private BluetoothGatt gatt;

    /**
     * Each latch is recreated with a count of one at the start of every run, and runTest awaits it
     * with a timeout. The fields are public so the callback and receiver objects built with this
     * task can reach them.
     */
    public CountDownLatch servicesDiscoveredLatch;
    public CountDownLatch mtuChangedLatch;
    public CountDownLatch connectedLatch;
    public CountDownLatch writeRequestLatch;
    /**
     * Read only after the response window has passed. It is reset to false each run so a response
     * from an earlier run cannot fail this one.
     */
    public final AtomicBoolean keyResponseReceived = new AtomicBoolean(false);

    public CountDownLatch pairingRequestLatch;
    /**
     * Holds -1 until a pairing variant is recorded, and is compared with 3 once
     * pairingRequestLatch opens.
     */
    public final AtomicInteger pairingVariant = new AtomicInteger(-1);

    public CountDownLatch descriptorWrittenLatch;

    public BluetoothGattCharacteristic keyCharacteristic;

    /**
     * Both objects are constructed with this task, which gives them access to its latches and
     * flags.
     */
    private final BluetoothGattCallback gattCallback = new KeyBasedGattCallback(this);
    private final BroadcastReceiver pairingReceiver = new KeyBasedPairingReceiver(this);

    public KeyBasedPairingTask() {}

    @Override
    public final String getTaskName() {
        return TASK_NAME;
    }

    @Override
    public final void cleanUp(Context context) {
        super.cleanUp(context);
        // gatt stays null when the run stopped before connecting, so there is nothing to close.
        if (gatt != null) {
            gatt.close();
        }
        try {
            context.unregisterReceiver(pairingReceiver);
        } catch (IllegalArgumentException e) {
            // The receiver is not currently registered.
        }
    }

    @Override
    public final void runTest(Context context, Bundle args) {
        // Every throwable, including the InterruptedException that the waits and the sleep can
        // raise, is rethrown unchanged through sneakyThrow, because runTest declares no checked
        // exceptions.
        try {
            super.runTest(context, args);

            if (!FastPairUtils.initServiceConnection(context)) {
                finishWith(context.getString(R.string.failure_test_fail_to_init_service));
            }

            // Fresh latches each run mean a count already used up in an earlier run cannot let
            // these waits pass at once.
            connectedLatch = new CountDownLatch(1);
            mtuChangedLatch = new CountDownLatch(1);
            servicesDiscoveredLatch = new CountDownLatch(1);
            writeRequestLatch = new CountDownLatch(1);
            pairingRequestLatch = new CountDownLatch(1);
            descriptorWrittenLatch = new CountDownLatch(1);
            pairingVariant.set(-1);
            keyResponseReceived.set(false);

            String modelId = this.modelId;
            int timeout = this.scanTimeout;
            FastPairUtils.updateValidatorName(context, handler, context.getString(R.string.device_pairing_mode_instruction));
            // A null result means no device matching the model id appeared within scanTimeout.
            BluetoothDevice device = FastPairUtils.scanForDevice(new ScanFilter2(modelId, 2), timeout);

            if (device == null) {
                reportError(ObfuscatedBase.joinLines(
                        String.format(
                                Locale.ENGLISH, "Failed to scan device with model id (%s).", modelId),
                        context.getString(R.string.aft_info)));
                finishWith(null);
            }

            logStep(String.format(Locale.ENGLISH, "Scan le device by model id (%s).", modelId));
            logStep("Connecting to GATT.");

            // autoConnect false requests a direct connection, and the transport is forced to LE.
            gatt = device.connectGatt(
                    context, /* autoConnect= */ false, gattCallback, BluetoothDevice.TRANSPORT_LE);

            // This single duration bounds every GATT wait below and also the window for a key
            // response.
            Duration timeOutDuration = BleConstants.gattTimeout;

            // 1. Wait for GATT connected with timeOut.
            if (!connectedLatch.await(
                    timeOutDuration.toMillis(), TimeUnit.MILLISECONDS)) {
                reportError(
                        ObfuscatedBase.joinLines(
                                "Failed to create GATT connection to the device.",
                                context.getString(R.string.aft_info)));
                finishWith(null);
            }

            // 2. Request MTU size.
            logStep("Requesting MTU.");
            // A false return means the request could not be issued; the actual MTU change is
            // confirmed separately by mtuChangedLatch.
            if (!gatt.requestMtu(83)) {
                reportError(
                        ObfuscatedBase.joinLines(
                                "Failed to request MTU",
                                context.getString(R.string.aft_info)));
                finishWith(null);
            }

            if (!mtuChangedLatch.await(timeOutDuration.toMillis(), TimeUnit.MILLISECONDS)) {
                reportError(
                        ObfuscatedBase.joinLines(
                                "Failed to wait for MTU changed.",
                                context.getString(R.string.aft_info)));
                finishWith(null);
            }

            // 3. Discover GATT services.
            logStep("Discovering GATT services.");
            if (!gatt.discoverServices()) {
                reportError(
                        ObfuscatedBase.joinLines(
                                "Failed to trigger GATT service discovery.",
                                context.getString(R.string.aft_info)));
                finishWith(null);
            }

            if (!servicesDiscoveredLatch.await(timeOutDuration.toMillis(), TimeUnit.MILLISECONDS)) {
                reportError(
                        ObfuscatedBase.joinLines(
                                "Failed to discover GATT services.",
                                context.getString(R.string.aft_info)));
                finishWith(null);
            }

            // 4. Register notification for Key Based Pairing Characteristic.
            keyCharacteristic = GattUtils.findCharacteristic(
                    gatt, FastPairUuids.serviceUuid, FastPairUuids.characteristicUuid);

            if (keyCharacteristic == null) {
                reportError(
                        ObfuscatedBase.joinLines(
                                "Failed to get supported characteristic.",
                                context.getString(R.string.aft_info)));
                finishWith(null);
            }

            // Enabling notifications ends with a descriptor write, and the latch below confirms
            // that write before the request is sent.
            if (!GattUtils.enableNotifications(gatt, keyCharacteristic)) {
                reportError(
                        ObfuscatedBase.joinLines(
                                "Failed to register notification for Key Based Pairing Characteristic.",
                                context.getString(R.string.aft_info)));
                finishWith(null);
            }

            if (!descriptorWrittenLatch.await(
                    timeOutDuration.toMillis(), TimeUnit.MILLISECONDS)) {
                reportError(
                        ObfuscatedBase.joinLines(
                                "Failed to wait for writing notification descriptor completed.",
                                context.getString(R.string.aft_info)));
                finishWith(null);
            }

            // 5. Send wrong key based pairing request.
            byte[] wrongRequest = new byte[16];
            // The request is sixteen bytes, all set to 0x09.
            Arrays.fill(wrongRequest, (byte) 0x9);

            logStep("Send wrong key based pairing request.");
            keyCharacteristic.setValue(wrongRequest);
            // Completion of this write is judged by writeRequestLatch alone.
            gatt.writeCharacteristic(keyCharacteristic);

            if (!writeRequestLatch.await(timeOutDuration.toMillis(), TimeUnit.MILLISECONDS)) {
                reportError(
                        ObfuscatedBase.joinLines(
                                "Failed to write key based pairing request.",
                                context.getString(R.string.aft_info)));
                finishWith(null);
            }

            logStep("Wait for Key Based Pairing Response.");

            // A fixed sleep is used instead of a latch because passing means nothing arrives. The
            // whole window is waited out, and only then is keyResponseReceived read.
            Thread.sleep(timeOutDuration.toMillis());

            // Any response to the wrong request fails the test.
            if (keyResponseReceived.get()) {
                finishWith(
                        ObfuscatedBase.joinLines(
                                context.getString(R.string.failed_no_passed),
                                "Should not accept and response for wrong key based pairing request."));
            }

            logStep("No Key Based Pairing Response received within timeout as expected.");

            // 6. Create bond with the device and wait for pairing request.
            IntentFilter receiverFilter = new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST);
            // A high priority places this receiver ahead of lower-priority receivers for the
            // ordered pairing request broadcast.
            receiverFilter.setPriority(999);
            // The receiver is registered only now, just before createBond. cleanUp tolerates the
            // case where this line was never reached.
            ReceiverCompat.registerReceiver(context, pairingReceiver, receiverFilter);

            logStep("Create bond with the device and wait for pairing request.");

            device.createBond();

            // Bonding has its own timeout, separate from the GATT one.
            if (!pairingRequestLatch.await(
                    BleConstants.bondTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
                // Getting no pairing request within the timeout is accepted only while the device
                // is not bonded. In that case the run logs the bond state and returns without
                // checking a variant.
                reportError("Not receive pairing request within timeout.");
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    finishWith(
                            ObfuscatedBase.joinLines(
                                    context.getString(R.string.failed_no_passed),
                                    "Bond state should not be BOND_BONDED."));
                }
                logStep(
                        String.format(
                                Locale.ENGLISH,
                                "%s Bond state is %s as expected.",
                                AddressUtils.formatDeviceAddress(device.getAddress()),
                                device.getBondState()));
                return;
            }

            // After a pairing request arrives, variant 3 is the only accepted value;
            // pairingVariantName renders both values for the failure message.
            if (pairingVariant.get() != 3) {
                finishWith(
                        ObfuscatedBase.joinLines(
                                context.getString(R.string.failed_no_passed),
                                String.format(
                                        Locale.ENGLISH,
                                        "Pairing variant is %s, expected %s",
                                        ObfuscatedBase.pairingVariantName(pairingVariant.get()),
                                        ObfuscatedBase.pairingVariantName(3))));
            }

            logStep(String.format(
                    Locale.ENGLISH,
                    "Pairing variant is %s as expected.",
                    ObfuscatedBase.pairingVariantName(3)));
        } catch (Throwable throwable) {
            // sneakyThrow is declared to return RuntimeException so it can stand after throw,
            // which tells the compiler this catch block never completes normally.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is.
        throw (T) thrown;
    }
}
