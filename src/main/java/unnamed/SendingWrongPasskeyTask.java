/*
 * Runs a negative Fast Pair test. It first does an initial pairing to obtain an account key, finds
 * the provider again by that key, and repeats the key-based pairing handshake over GATT. It then
 * starts a bond and answers the pairing request with the offered passkey plus one, expecting the
 * device not to end up bonded. PairingGattCallback3 and PairingRequestReceiver4 run on other
 * threads and report through the public characteristic fields, pairingPasskey and the
 * CountDownLatch fields. execute waits on each latch in order with a timeout and aborts at the
 * first failed step. onInit closes the GATT connection, unregisters the receiver and turns
 * retroactive pairing skipping back off.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

final class SendingWrongPasskeyTask extends BaseTask {
    /**
     * The bond target, chosen from the decrypted key-based response; it can differ from the
     * scanned device. onInit also passes it to setSkipRetroactivePairing.
     */
    public BluetoothDevice device;
    private BluetoothGatt gatt;
    /**
     * Written during the initial pairing. It is used as the second scan's filter and as the key
     * for encrypting the key-based request.
     */
    private byte[] accountKey;
    public BluetoothGattCharacteristic keyBasedPairingCharacteristic;
    public BluetoothGattCharacteristic passkeyCharacteristic;
    /**
     * Each latch has a count of 1 and is recreated in execute just before connecting, so every run
     * starts with all of them closed. Each one is opened by a callback or the receiver.
     */
    public CountDownLatch connectedLatch;
    public CountDownLatch mtuLatch;
    public CountDownLatch servicesLatch;
    public CountDownLatch descriptorWriteLatch;
    public CountDownLatch passkeyDescriptorLatch;
    public CountDownLatch keyRequestWrittenLatch;
    public CountDownLatch keyResponseLatch;
    public CountDownLatch pairingRequestLatch;
    public CountDownLatch passkeyReceivedLatch;
    public CountDownLatch bondLatch;
    public CountDownLatch passkeyWriteLatch;
    /**
     * -1 means no pairing request has been seen yet. execute resets it, and
     * PairingRequestReceiver4 overwrites it with the broadcast's passkey.
     */
    public final AtomicInteger pairingPasskey = new AtomicInteger(-1);
    private final BluetoothGattCallback gattCallback = new PairingGattCallback3(this);
    private final BroadcastReceiver pairingReceiver = new PairingRequestReceiver4(this);
    private final BondListener bondListener = new BondStateHandler(this, 2);
    /**
     * Upper bound for the final wait on bondLatch. Once it runs out the bond state is checked
     * anyway.
     */
    private static final Duration PAIRING_TIMEOUT = Duration.ofSeconds(30L);

    public SendingWrongPasskeyTask() {
    }

    @Override
    public final String getTaskName() {
        return "SendingWrongPasskeyInNonDiscoverableModeTask";
    }

    @Override
    public final void onInit(Context context) {
        super.onInit(context);
        BluetoothGatt bluetoothGatt = this.gatt;
        // The connection is null when no run has connected yet, so there is nothing to close.
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that isn't
            // registered, which happens when execute stopped before registering it.
            context.unregisterReceiver(this.pairingReceiver);
        } catch (IllegalArgumentException e) {
            // The receiver was not registered.
        }
        // Reverses the setSkipRetroactivePairing(device, true) call made in execute after the
        // key-based response.
        ValidatorInTestService.sharedState.setSkipRetroactivePairing(this.device, false);
    }

    @Override
    public final void execute(Context context, Bundle bundle) {
        try {
            super.execute(context, bundle);
            if (!FastPairUtils.initServiceConnection(context)) {
                postWarning(ObfuscatedBase.joinMessages(context.getString(R.string.failed_to_initialize_service), context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            ValidatorService validatorClient = ValidatorInTestService.sharedState;
            // Both request types are needed later: createBond starts the bond and
            // setPairingConfirmation answers the pairing request.
            if (!validatorClient.getCapabilities().getSupportedRequestTypes().contains("com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_CREATE_BOND") || !validatorClient.getCapabilities().getSupportedRequestTypes().contains("com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SET_PAIRING_CONFIRMATION")) {
                postWarning(context.getString(R.string.failed_service_not_supported));
                abortWithFailure(null);
            }
            FastPairUtils.updateValidatorName(context, this.handler, context.getString(R.string.automation_advertiser_name));
            BluetoothDevice findDevice;
            // The scanner serves both the model-id scan and the account-key scan, and closes when
            // this block ends.
            try (FastPairScanner scanner = new FastPairScanner(context, FastPairUtils.buildScanSettings(), true)) {
                String str = this.modelId;
                int i = this.scanTimeout;
                logInfo(String.format(Locale.ENGLISH, "Start to scan model id: %s", str));
                BluetoothDevice modelIdDevice = scanner.findDevice(new ScanFilter2(str, 2), Duration.ofSeconds(i));
                if (modelIdDevice == null) {
                    postWarning(ObfuscatedBase.joinMessages(String.format(Locale.ENGLISH, "Fail to scan model id: %s", str), context.getString(R.string.generic_fix_suggestion)));
                    abortWithFailure(null);
                }
                logInfo(String.format(Locale.ENGLISH, "Succeed to scan model id: %s", str));
                logInfo(String.format(Locale.ENGLISH, "Start to initial pair model id: %s", str));
                // The store captures the account key written during the initial pairing. It is
                // read once pairing succeeds and closed before the second scan.
                try (AccountKeyStore accountKeyStore = new AccountKeyStore(context)) {
                    this.onDeviceFound(modelIdDevice);
                    if (this.leSpecEnabled) {
                        manager.enableLeSpecVerification();
                    }
                    List<PairStep> pairSteps = new ArrayList<>();
                    InternalPairingConfigBuilder builder = InternalPairingConfig.builder();
                    builder.setDeviceAddress(modelIdDevice.getAddress());
                    // Without an account key this run is an initial pairing, which is what
                    // produces the key the rest of the test depends on.
                    builder.setAccountKey(null);
                    // The list is handed to the config so the pairing run can append its steps. It
                    // is inspected after triggerPairing returns.
                    builder.pairSteps = pairSteps;
                    if (!triggerPairing(context, builder.build())) {
                        postWarning(ObfuscatedBase.joinMessages(String.format(Locale.ENGLISH, "trigger pair with %s fail.", BluetoothAddressUtils.formatDeviceAddress(modelIdDevice.getAddress())), context.getString(R.string.generic_fix_suggestion)));
                        abortWithFailure(null);
                    }
                    // lastStep tracks the most recent step that is not an exception, so the
                    // warning can name the step before the failure. Example: steps [connect,
                    // write, failure] report "Step: write" with the failure's message. A failure
                    // as the very first step gives only the reason.
                    PairStep lastStep = null;
                    Iterator<PairStep> it = pairSteps.iterator();
                    while (it.hasNext()) {
                        PairStep step = it.next();
                        if (!step.isException) {
                            lastStep = step;
                        } else {
                            postWarning(ObfuscatedBase.joinMessages(String.format(Locale.ENGLISH, "pair with %s fail. %s", modelIdDevice, lastStep != null ? String.format("\n   Step: %s\n   Fail reason: %s", lastStep.message, step.message) : String.format("\n   Fail reason: %s", step.message)), context.getString(R.string.generic_fix_suggestion)));
                            abortWithFailure(null);
                        }
                    }
                    try {
                        // waitForPairingResult() may throw ExecutionException without declaring it.
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        this.waitForPairingResult();
                    } catch (ExecutionException e) {
                        postWarning(ObfuscatedBase.joinMessages(e.getMessage(), context.getString(R.string.generic_fix_suggestion)));
                        abortWithFailure(null);
                    }
                    logInfo(String.format(Locale.ENGLISH, "pair with %s success.", modelIdDevice));
                    this.accountKey = accountKeyStore.getAccountKey();
                    if (this.accountKey == null) {
                        postWarning(ObfuscatedBase.joinMessages(context.getString(R.string.pairing_no_account_key), context.getString(R.string.generic_fix_suggestion)));
                        abortWithFailure(null);
                    }
                    logInfo(context.getString(R.string.pairing_account_key, HexFormatter.KEY_FORMATTER.format(this.accountKey)));
                }
                this.onInitialPairingDone();
                if (!(this.manager.variant == 3 || this.manager.variant == 9)) {
                    FastPairUtils.updateValidatorName(context, this.handler, context.getString(R.string.public_key_pairing_name));
                }
                String keyHex = HexFormatter.KEY_FORMATTER.format(this.accountKey);
                logInfo(String.format(Locale.ENGLISH, "Start to scan account key: %s", keyHex));
                byte[] key = this.accountKey;
                // The second scan finds the provider by its account-key advertisement instead of
                // its model id. This device is the one the GATT steps below connect to.
                findDevice = scanner.findDevice(new ScanFilter2(key, 3), Duration.ofSeconds(this.scanTimeout));
                if (findDevice == null) {
                    postWarning(ObfuscatedBase.joinMessages(String.format(Locale.ENGLISH, "Fail to scan account key: %s", keyHex), context.getString(R.string.generic_fix_suggestion)));
                    abortWithFailure(null);
                }
                logInfo(String.format(Locale.ENGLISH, "Succeed to scan account key: %s", keyHex));
            }
            // The scan result is checked again after the scanner has closed, before any GATT work
            // uses it.
            if (findDevice == null) {
                postWarning(ObfuscatedBase.joinMessages("Failed to scan device in non-discoverable mode.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            this.connectedLatch = new CountDownLatch(1);
            this.mtuLatch = new CountDownLatch(1);
            this.servicesLatch = new CountDownLatch(1);
            this.descriptorWriteLatch = new CountDownLatch(1);
            this.passkeyDescriptorLatch = new CountDownLatch(1);
            this.keyRequestWrittenLatch = new CountDownLatch(1);
            this.keyResponseLatch = new CountDownLatch(1);
            this.pairingRequestLatch = new CountDownLatch(1);
            this.passkeyReceivedLatch = new CountDownLatch(1);
            this.bondLatch = new CountDownLatch(1);
            this.passkeyWriteLatch = new CountDownLatch(1);
            // Reset so that a passkey left over from an earlier run cannot be used to derive the
            // wrong passkey.
            this.pairingPasskey.set(-1);
            logInfo("Connecting to GATT.");
            // Transport 2 is TRANSPORT_LE. autoConnect false makes this a direct connection, with
            // the result reported through connectedLatch.
            this.gatt = findDevice.connectGatt(context, false, this.gattCallback, 2);
            if (!this.connectedLatch.await(BleConstants.gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
                postWarning(ObfuscatedBase.joinMessages("Failed to create GATT connection to the device.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            logInfo("Requesting MTU.");
            // A false return means the request was not started. The latch only opens when
            // onMtuChanged reports success.
            if (!this.gatt.requestMtu(83)) {
                postWarning(ObfuscatedBase.joinMessages("Failed to request MTU", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            if (!this.mtuLatch.await(BleConstants.gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
                postWarning(ObfuscatedBase.joinMessages("Failed to wait for MTU changed.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            logInfo("Discovering GATT services.");
            if (!this.gatt.discoverServices()) {
                postWarning(ObfuscatedBase.joinMessages("Failed to trigger GATT service discovery.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            if (!this.servicesLatch.await(BleConstants.gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
                postWarning(ObfuscatedBase.joinMessages("Failed to discover GATT services.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            // The lookup needs the service list, so it runs only after discovery completes. Either
            // of the two UUIDs is accepted.
            this.keyBasedPairingCharacteristic = GattUtils.findCharacteristic(this.gatt, FastPairUuids.PRIMARY_UUID, FastPairUuids.SECONDARY_UUID);
            if (this.keyBasedPairingCharacteristic == null) {
                postWarning(ObfuscatedBase.joinMessages("Failed to get supported characteristic.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            logInfo("Registering notification for Key Based Pairing Characteristic.");
            // Enabling notifications writes the configuration descriptor. The callback opens
            // descriptorWriteLatch once that write succeeds for this characteristic, and the
            // response notification cannot be received before then.
            if (!GattUtils.enableNotifications(this.gatt, this.keyBasedPairingCharacteristic)) {
                postWarning(ObfuscatedBase.joinMessages("Failed to register notification for Key Based Pairing Characteristic.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            if (!this.descriptorWriteLatch.await(BleConstants.gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
                postWarning(ObfuscatedBase.joinMessages("Failed to wait for writing notification descriptor completed.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            SharedSecretResult sharedSecretResult = FastPairUtils.encryptKeyBasedRequest(FastPairUtils.buildKeyBasedRequestParams(findDevice, this.leSpecEnabled), this.accountKey, new Action3(this, 17));
            if (sharedSecretResult == null) {
                postWarning(ObfuscatedBase.joinMessages("Failed to get shared secret and encrypted request.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            // first is the shared secret and second the encrypted request. The secret is kept to
            // decrypt the response and later to encrypt the wrong passkey.
            byte[] sharedSecret = (byte[]) sharedSecretResult.first;
            byte[] encryptedRequest = (byte[]) sharedSecretResult.second;
            logInfo("Send key based pairing request.");
            // The value is set on the characteristic object before writeCharacteristic, because
            // this overload sends the characteristic's stored value.
            this.keyBasedPairingCharacteristic.setValue(encryptedRequest);
            if (!this.gatt.writeCharacteristic(this.keyBasedPairingCharacteristic)) {
                postWarning(ObfuscatedBase.joinMessages("Failed to write Key Based Pairing Request.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            logInfo("Wait for Key Based Pairing Request to be written.");
            // Two separate waits: the write confirmation from onCharacteristicWrite, then the
            // response notification from onCharacteristicChanged.
            if (!this.keyRequestWrittenLatch.await(BleConstants.gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
                postWarning(ObfuscatedBase.joinMessages("Failed to wait for writing key based pairing request completed.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            logInfo("Wait for Key Based Pairing Response.");
            if (!this.keyResponseLatch.await(BleConstants.gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
                postWarning(ObfuscatedBase.joinMessages("Failed to wait for key based pairing response.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            // The encrypted response is the value of the characteristic stored by
            // onCharacteristicChanged.
            PairingResponse decryptKeyBasedResponse = FastPairUtils.decryptKeyBasedResponse(sharedSecret, this.keyBasedPairingCharacteristic.getValue(), new Action3(this, 18));
            if (decryptKeyBasedResponse == null) {
                postWarning(ObfuscatedBase.joinMessages("Failed to parse key based pairing response.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            BluetoothManager bluetoothManager = context.getSystemService(BluetoothManager.class);
            // When the response's flag is set, the scanned device is kept. Otherwise the address
            // carried in the response is resolved to a device through the adapter, and that device
            // is the one bonded.
            this.device = decryptKeyBasedResponse.isFlagSet() ? findDevice : bluetoothManager.getAdapter().getRemoteDevice(decryptKeyBasedResponse.address);
            ValidatorResponse skipResult = validatorClient.setSkipRetroactivePairing(this.device, true);
            if (!skipResult.isSuccess()) {
                postWarning(ObfuscatedBase.joinMessages(String.format(Locale.ENGLISH, "Failed to skip retroactive pairing, %s.", skipResult.getError()), context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            IntentFilter intentFilter = new IntentFilter("android.bluetooth.device.action.PAIRING_REQUEST");
            intentFilter.setPriority(999);
            // Registered before createBond so the pairing request that createBond triggers is not
            // missed. Priority 999 places this receiver ahead of lower-priority receivers of the
            // ordered broadcast.
            ReceiverCompat.registerReceiver(context, this.pairingReceiver, intentFilter);
            // The passkey characteristic is looked up only now, which is why the callbacks
            // null-check it.
            this.passkeyCharacteristic = GattUtils.findCharacteristic(this.gatt, PasskeyUuids.PRIMARY_UUID, PasskeyUuids.SECONDARY_UUID);
            if (this.passkeyCharacteristic == null) {
                postWarning(ObfuscatedBase.joinMessages("Failed to get supported characteristic.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            logInfo("Registering notification for passkey characteristic.");
            if (!GattUtils.enableNotifications(this.gatt, this.passkeyCharacteristic)) {
                postWarning(ObfuscatedBase.joinMessages("Failed to register notification for passkey characteristic.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            // Notifications must be active before the wrong passkey is written, or the provider's
            // passkey reply could not be received.
            if (!this.passkeyDescriptorLatch.await(BleConstants.gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
                postWarning(ObfuscatedBase.joinMessages("Failed to wait for writing notification descriptor completed.", context.getString(R.string.generic_fix_suggestion)));
                abortWithFailure(null);
            }
            BondListener bondListener = this.bondListener;
            // The bond monitor is active only for the bond attempt and closes before the final
            // bond state check.
            try (BondResource bondMonitor = new BondStateMonitor(context, bondListener)) {
                logInfo(String.format(Locale.ENGLISH, "Create bond with %s.", BluetoothAddressUtils.formatDeviceAddress(this.device.getAddress())));
                ValidatorResponse bondResult = validatorClient.createBond(this.device, FastPairUtils.classifyKeyBasedResponse(decryptKeyBasedResponse, DeviceTypeValues.shiftForward(this.manager.variant)));
                if (!bondResult.isSuccess()) {
                    postWarning(ObfuscatedBase.joinMessages(String.format(Locale.ENGLISH, "Failed to create bond with, %s.", bondResult.getError()), context.getString(R.string.generic_fix_suggestion)));
                    abortWithFailure(null);
                }
                logInfo("Wait for pairing request.");
                // This wait uses the bond timeout instead of the GATT timeout, because the request
                // arrives only once bonding is under way.
                if (!this.pairingRequestLatch.await(BleConstants.bondTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
                    postWarning(ObfuscatedBase.joinMessages("Failed to wait for pairing request.", context.getString(R.string.generic_fix_suggestion)));
                    abortWithFailure(null);
                }
                logInfo("Set pairing confirmation.");
                ValidatorResponse confirmResult = validatorClient.setPairingConfirmation(this.device);
                if (!confirmResult.isSuccess()) {
                    postWarning(ObfuscatedBase.joinMessages(String.format(Locale.ENGLISH, "Failed to set pairing confirmation: %s", confirmResult.getError()), context.getString(R.string.generic_fix_suggestion)));
                    abortWithFailure(null);
                }
                // Example: an offered passkey of 123456 makes 123457 the one sent. If the
                // broadcast had no passkey extra, -1 becomes 0.
                int wrongPasskey = this.pairingPasskey.get() + 1;
                postWarning(String.format(Locale.ENGLISH, "Sending wrong passkey: %d", Integer.valueOf(wrongPasskey)));
                PasskeyBuilder passkeyBuilder = new PasskeyBuilder();
                passkeyBuilder.markFromSeeker();
                passkeyBuilder.setPasskey(wrongPasskey);
                PasskeyMessage passkeyMessage = passkeyBuilder.build();
                byte[] encryptedPasskey = null;
                try {
                    // The passkey message is encrypted with the shared secret from the key-based
                    // exchange. A null result is turned into a FastPairException so it is reported
                    // by the same handler.
                    encryptedPasskey = BundleUtils2.encryptPasskey(sharedSecret, passkeyMessage);
                    if (encryptedPasskey == null) {
                        throw new FastPairException("Encryption returned null payload.");
                    }
                } catch (FastPairException e2) {
                    postWarning(ObfuscatedBase.joinMessages(String.format(Locale.ENGLISH, "Failed to encrypt seeker passkey message: %s", e2.getMessage()), context.getString(R.string.generic_fix_suggestion)));
                    abortWithFailure(null);
                }
                logInfo("Write wrong passkey to the provider.");
                this.passkeyCharacteristic.setValue(encryptedPasskey);
                if (!this.gatt.writeCharacteristic(this.passkeyCharacteristic)) {
                    postWarning(ObfuscatedBase.joinMessages("Failed to write passkey.", context.getString(R.string.generic_fix_suggestion)));
                    abortWithFailure(null);
                }
                logInfo("Wait for passkey to be written.");
                // From here on, failures only warn and do not abort. A missing write confirmation
                // or provider reply does not fail the test; the bond state check below decides the
                // outcome.
                if (!this.passkeyWriteLatch.await(BleConstants.gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
                    postWarning("Failed to wait for writing passkey completed.");
                }
                logInfo("Wait for provider's passkey message.");
                if (!this.passkeyReceivedLatch.await(BleConstants.gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
                    postWarning("No passkey received from provider.");
                } else {
                    logInfo("Received provider passkey.");
                }
                logInfo("Wait for bond state change.");
                // The result of await is ignored. After at most PAIRING_TIMEOUT the test goes on
                // to the bond state check either way.
                this.bondLatch.await(PAIRING_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS);
            }
            // 12 is BOND_BONDED, the only state that fails the test. Any other state, such as 10
            // (BOND_NONE), is logged as expected.
            if (this.device.getBondState() == 12) {
                abortWithFailure(ObfuscatedBase.joinMessages(context.getString(R.string.key_based_pairing_test_failed), "Bond state should not be BOND_BONDED."));
            }
            logInfo(String.format(Locale.ENGLISH, "Bond state is %s as expected.", Integer.valueOf(this.device.getBondState())));
        } catch (Throwable thrown) {
            // Wraps checked exceptions, such as InterruptedException from the latch waits, so they
            // leave execute unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
