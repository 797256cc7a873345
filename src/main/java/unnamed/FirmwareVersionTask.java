/*
 * Reads a device's firmware version by two routes, GATT and the message stream, and checks that
 * they agree. execute scans for the model id and reads the version over GATT. It then starts the
 * message stream, registers a listener, pairs, waits for the profile connection and allows a fixed
 * five seconds for a version to arrive in firmwareVersionRef. After cleanUp it fails only when
 * neither route gave a version, or when both did and differ. It then records the GATT value, or
 * the message-stream value when GATT gave none.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.util.Objects;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class FirmwareVersionTask extends BaseTask {
    private ValidatorService validatorService = ValidatorInTestService.sharedState;
    /**
     * This holds the version that arrived over the message stream. It is cleared at the start of
     * execute and replaced with a fresh reference just before the listener is registered.
     */
    public AtomicReference firmwareVersionRef = new AtomicReference();

    @Override
    protected final String getTaskName() {
        return "FirmwareVersionTask";
    }

    @Override
    public final void onInit(Context context) {
        super.onInit(context);
        // The field holds the shared service state from the start, so this also works before the first execute.
        this.validatorService.reset();
    }

    @Override
    public final void execute(Context context, Bundle bundle) {
        try {
            super.execute(context, bundle);
            // The scan timeout defaults to 30 when the bundle has no extra_scan_timeout.
            this.scanTimeout = bundle.getInt("extra_scan_timeout", 30);
            this.firmwareVersionRef.set(null);
            if (!FastPairUtils.initServiceConnection(context)) {
                abortWithFailure(context.getString(R.string.init_service_failure));
            }
            // The shared service state is read again after the connection is initialised, and the
            // listener below is registered on this value.
            this.validatorService = ValidatorInTestService.sharedState;
            FastPairUtils.updateValidatorName(context, this.handler, context.getString(R.string.firmware_version));
            logInfo(String.format("Scan device by model id (%s).", new Object[]{this.modelId}));
            BluetoothDevice scanForDevice = FastPairUtils.scanForDevice(new ScanFilter2(this.modelId, 2), this.scanTimeout);
            // A failed scan fails the test, as there is no device to read from.
            if (scanForDevice == null) {
                abortWithFailure(String.format("Fail to scan model id (%s).", new Object[]{this.modelId}));
            }
            logInfo("Start reading firmware version via GATT.");
            // A failed GATT read is only logged, not fatal. The test continues with the message
            // stream and makes its verdict once both routes are tried.
            String readFirmwareVersion = FastPairUtils.readFirmwareVersion(context, scanForDevice.getAddress());
            if (readFirmwareVersion == null) {
                logFailure("Fail to read firmware version from GATT.");
            } else {
                postWarning(String.format("Read firmware version \"%s\" from GATT.", new Object[]{readFirmwareVersion}));
            }
            logInfo("Start receiving firmware version from message stream.");
            startMessageStream(scanForDevice);
            if (!FastPairUtils.initServiceConnection(context)) {
                abortWithFailure(context.getString(R.string.init_service_failure));
            }
            // A new reference object is created before the listener is registered. Any value
            // stored into the previous object is not read by the check below.
            this.firmwareVersionRef = new AtomicReference();
            this.validatorService.registerListener(new BondEventListener(this, 1), new ValidatorOptions(3));
            logInfo("Start pairing.");
            InternalPairingConfigBuilder builder = InternalPairingConfig.builder();
            builder.setDeviceAddress(scanForDevice.getAddress());
            if (!pair(context, builder.build())) {
                abortWithFailure("Initial pair failed.");
            }
            awaitProfileConnection();
            logInfo(String.format(Locale.ENGLISH, "Wait firmware version from message stream after profile connected for %d ms.", new Object[]{Integer.valueOf(5000)}));
            // The wait is fixed at 5,000 ms and starts only after awaitProfileConnection returns.
            // A version that arrives later is treated as not received.
            Thread.sleep(5000L);
            String str = (String) this.firmwareVersionRef.get();
            if (str == null) {
                logFailure("Fail to receive firmware version from message stream.");
            } else {
                postWarning(String.format("Received firmware version \"%s\" from message stream.", new Object[]{str}));
            }
            // cleanUp runs before any of the verdict aborts that follow.
            cleanUp();
            // There are three outcomes: neither version present fails, exactly one present passes
            // and names its source, and two present must be equal.
            if (readFirmwareVersion == null && str == null) {
                abortWithFailure("The firmware version is not available via GATT or message stream.");
            } else if (readFirmwareVersion == null || str == null) {
                if (readFirmwareVersion != null) {
                    str = readFirmwareVersion;
                }
                String str2 = readFirmwareVersion != null ? "GATT" : "message stream";
                logInfo(String.format("Read firmware version \"%s\" from %s successfully.", new Object[]{str, str2}));
            } else {
                if (!Objects.equals(readFirmwareVersion, str)) {
                    abortWithFailure(String.format("Firmware version \"%s\" read over GATT and firmware version \"%s\" received over message stream do not match.", new Object[]{readFirmwareVersion, str}));
                }
                logInfo("Read firmware version successfully and firmware version from GATT and message stream matched.");
            }
            // The recorded value prefers the GATT version. When GATT gave none, the message-stream
            // version is recorded instead.
            if (readFirmwareVersion == null) {
                readFirmwareVersion = str;
            }
            ResultLogger.getInstance().record(readFirmwareVersion, 3);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
