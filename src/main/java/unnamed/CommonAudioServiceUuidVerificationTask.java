/*
 * Verifies that a provider puts the Common Audio Service UUID in its advertised service data, both
 * before pairing, when found by model id, and after pairing, when found by account key. execute
 * builds one ScanSettings and scans by model id, then checks that result with verifyCasUuid. It
 * then connects and pairs with the scanned device and reads the stored account key. Finally it
 * resets Bluetooth and pairings and scans again, filtered by that key, checking the second result
 * the same way. Each null check on a field calls AddressUtils.throwUninitialized.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Bundle;
import android.os.ParcelUuid;

import java.time.Duration;

import java.util.Map;

public final class CommonAudioServiceUuidVerificationTask extends BaseTask {
    /**
     * Set from the stored account key after pairing and used to build the second scan filter; it
     * is null until then.
     */
    private byte[] accountKey;
    /**
     * Built once at the start of execute and reused by both scans.
     */
    private ScanSettings scanSettings;
    /**
     * Device from the model id scan; connecting, pairing and the success log read it back.
     */
    private BluetoothDevice scannedDevice;

    /**
     * Missing scan record or service data only logs; a missing UUID fails the test before the
     * pass line.
     */
    private final void verifyCasUuid(ScanResult scanResult) {
        Map serviceData;
        if (scanResult.getScanRecord() == null) {
            abortWithFailure("There is no scan record.");
        } else if ((scanResult.getScanRecord() != null ? scanResult.getScanRecord().getServiceData() : null) == null) {
            abortWithFailure("There is no service data.");
        } else {
            // Fails only when the record and its service data are both present and no key equals a
            // ParcelUuid wrapping BleConstants.characteristicUuid. The wrapper is needed because
            // the service data map is keyed by ParcelUuid.
            if (!(scanResult.getScanRecord() == null || (serviceData = scanResult.getScanRecord().getServiceData()) == null || serviceData.containsKey(new ParcelUuid(BleConstants.characteristicUuid)))) {
                abortWithFailure("Advertisement and scan response did NOT contain CAS UUID in service data.(Some phones lack scan response support. Using UUID in scan response may cause failure. In that case, please use phones with scan response support.)");
            }
            // isLegacy picks the message: true means a legacy advertisement or scan response,
            // false an extended advertisement. The scan can return extended ones because
            // legacy-only scanning is turned off.
            logInfo(true != scanResult.isLegacy() ? "Pass......Extended advertisement contains CAS UUID in service data." : "Pass......Legacy advertisement or scan response contains CAS UUID in service data.");
        }
    }

    @Override
    protected String getTaskName() {
        return "CommonAudioServiceUuidVerificationTask";
    }

    @Override
    public void execute(Context context, Bundle inputParameters) {
        inputParameters.getClass();
        super.execute(context, inputParameters);
        // Scan mode 2 is low latency and PHY 1 is LE 1M; setLegacy(false) lets extended
        // advertisements through as well as legacy ones.
        ScanSettings build = new ScanSettings.Builder().setScanMode(2).setLegacy(false).setPhy(1).build();
        build.getClass();
        this.scanSettings = build;
        String string = context.getString(R.string.module_common_audio_service_uuid_verification_out_of_box_validator);
        FastPairUtils.updateValidatorName(context, this.handler, string);
        logInfo("Scan device by model id (" + this.modelId + ")");
        ScanFilter2 scanFilter2 = new ScanFilter2(this.modelId, 2);
        ScanSettings scanSettings2 = this.scanSettings;
        if (scanSettings2 == null) {
            AddressUtils.throwUninitialized("scanSettings");
            scanSettings2 = null;
        }
        // A null result fails the test.
        ScanResult scanOnce = FastPairUtils.scanOnce(scanFilter2, scanSettings2, Duration.ofSeconds(scanTimeout));
        if (scanOnce == null) {
            abortWithFailure("Fail to scan model id (" + this.modelId + ").");
        }
        scanOnce.getClass();
        verifyCasUuid(scanOnce);
        BluetoothDevice device = scanOnce.getDevice();
        device.getClass();
        this.scannedDevice = device;
        if (device == null) {
            AddressUtils.throwUninitialized("scannedDevice");
            device = null;
        }
        connectToDevice(device);
        // The store is closed in the finally block on both the normal and the failing path. The
        // catch keeps the thrown error and rethrows it, so closeWithSuppressed receives it
        // together with the store.
        AccountKeyStore accountKeyStore = new AccountKeyStore(context);
        Throwable th = null;
        try {
            InternalPairingConfigBuilder builder = InternalPairingConfig.builder();
            BluetoothDevice bluetoothDevice = this.scannedDevice;
            if (bluetoothDevice == null) {
                AddressUtils.throwUninitialized("scannedDevice");
                bluetoothDevice = null;
            }
            builder.setDeviceAddress(bluetoothDevice.getAddress());
            InternalPairingConfig build2 = builder.build();
            // A pairing failure fails the test; otherwise the account key is read.
            if (!pairDevice(context, build2)) {
                abortWithFailure("Device pairing failed.");
            } else {
                BluetoothDevice bluetoothDevice2 = this.scannedDevice;
                if (bluetoothDevice2 == null) {
                    AddressUtils.throwUninitialized("scannedDevice");
                    bluetoothDevice2 = null;
                }
                logInfo(CommonUtils.wrap(bluetoothDevice2, "Paired with device (", ") successfully."));
            }
            // readAccountKey returns an Object, which is cast to byte[] below; the read happens
            // after the pairing attempt.
            Object storedKey = accountKeyStore.readAccountKey();
            if (storedKey == null) {
                abortWithFailure(context.getString(R.string.module_common_audio_service_uuid_verification_account_key_DEBUG));
                // abortWithFailure has ended the task, so this placeholder is never cast.
                storedKey = Unit.INSTANCE;
            }
            this.accountKey = (byte[]) storedKey;
            HexFormatter hexFormatter = HexFormatter.INSTANCE;
            byte[] bArr = this.accountKey;
            if (bArr == null) {
                AddressUtils.throwUninitialized("accountKey");
                bArr = null;
            }
            logInfo(context.getString(R.string.module_common_audio_service_uuid_verification_account_key_INFO, hexFormatter.toHex(bArr)));
        } catch (Throwable t) {
            th = t;
            throw t;
        } finally {
            CloseUtils.closeWithSuppressed(accountKeyStore, th);
        }
        // Bluetooth is reset, pairings are cleared and cleanup is awaited before the account-key
        // scan, which the next log asks the user to run with the device non-discoverable.
        resetBluetoothState();
        clearPairedDevices();
        waitForCleanup();
        HexFormatter hexFormatter2 = HexFormatter.INSTANCE;
        byte[] bArr2 = this.accountKey;
        if (bArr2 == null) {
            AddressUtils.throwUninitialized("accountKey");
            bArr2 = null;
        }
        logInfo("Scan device by account key (" + hexFormatter2.toHex(bArr2) + "). Please make sure the device is in non-discoverable.");
        byte[] bArr3 = this.accountKey;
        if (bArr3 == null) {
            AddressUtils.throwUninitialized("accountKey");
            bArr3 = null;
        }
        // The second filter is built from the account key bytes instead of the model id.
        ScanFilter2 scanFilter22 = new ScanFilter2(bArr3, 3);
        ScanSettings scanSettings3 = this.scanSettings;
        if (scanSettings3 == null) {
            AddressUtils.throwUninitialized("scanSettings");
            scanSettings3 = null;
        }
        ScanResult scanOnce2 = FastPairUtils.scanOnce(scanFilter22, scanSettings3, Duration.ofSeconds(this.scanTimeout));
        if (scanOnce2 == null) {
            abortWithFailure("Can't scan the device contains account key.");
        }
        scanOnce2.getClass();
        verifyCasUuid(scanOnce2);
    }
}
