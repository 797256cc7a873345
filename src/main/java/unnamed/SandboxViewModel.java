/*
 * loadDevices clears scanResults and starts a FastPairScanner with a presence filter and a
 * ModelHolder that requests each newly seen id once. It then posts a ScannerRunnable to the main
 * looper after 30 seconds. devicesLive turns each scanResults map into ConsoleModel rows through
 * TransformFunction kind 0, and errors are posted on errorEvent.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;

import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Data source for sandbox mode. Models are those of the ids a local scan finds rather than a
 * project's, and no device states exist.
 */
public final class SandboxViewModel extends aar implements ConsoleDataSource {
    /**
     * Converted with toMillis when posting, giving a delay of 30000 ms.
     */
    private static final Duration scanTimeout = Duration.ofSeconds(30);
    public final abs errorEvent;
    public final abr devicesLive;
    public final ApiManager repository;
    public final abs scanResults;
    public boolean queryDebugMetadata;

    public SandboxViewModel(Application app, ApiManager repository) {
        super(app);
        this.repository = repository;
        // Defaults to true until ConsoleClickListener copies the dialog's choice in.
        queryDebugMetadata = true;
        devicesLive = new abr();
        scanResults = new abs(0);
        errorEvent = new abs(0);
        TransformFunction transformer = new TransformFunction(this, 0);
        // Every new scanResults map is rebuilt into rows and pushed to devicesLive.
        devicesLive.k(scanResults, new FunctionObserver(transformer));
    }

    @Override
    public final abp getErrorEvent() {
        return errorEvent;
    }

    @Override
    public final abp getOptions() {
        return devicesLive;
    }

    @Override
    public final DeviceModel getDeviceModel(long deviceId) {
        Map map = (Map) scanResults.a();
        if (map != null) {
            return (DeviceModel) map.get(deviceId);
        }
        return null;
    }

    @Override
    public final DeviceState getDeviceState(long deviceId) {
        // No device states exist here, so every row is built with the no-result subtitle and
        // color.
        return null;
    }

    @Override
    public final void fetchDeviceModel(String projectId, String modelId, PermissionResultCallback callback) {
        projectId.getClass();
        modelId.getClass();
    }

    @Override
    public final void loadDevices() {
        scanResults.l(fek.a_2);
        FastPairScanner scanner = new FastPairScanner(a, FastPairUtils.buildScanSettings(), false);
        // A fresh pending-id set per call means ids seen in an earlier scan are requested again.
        LinkedHashSet set = new LinkedHashSet<>();
        ScanResultPresenceFilter filter = new ScanResultPresenceFilter();
        Duration optionsLive = scanTimeout;
        ModelHolder deviceModel = new ModelHolder(set, this, scanner);
        scanner.startScan();
        scanner.scanFilter = filter;
        scanner.modelLookup = deviceModel;
        Handler handler = new Handler(Looper.getMainLooper());
        ScannerRunnable target = new ScannerRunnable(scanner, 6);
        handler.postDelayed(target, optionsLive.toMillis());
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    public final void showError(ApiError error) {
        // Error code 2 is ignored, as in ConsoleViewModel.
        if (error.errorCode == 2) {
            return;
        }
        Application application = this.a;
        String message = fhk.d("\n        " + error.describe(application) + "\n\n        " + application.getString(R.string.console_error_contact) + "\n        ");
        errorEvent.l(new ConsumableValue(message));
    }
}
