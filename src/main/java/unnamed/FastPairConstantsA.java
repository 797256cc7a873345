/*
 * ScanFutureProvider whose four operations each return an already failed future carrying
 * UnsupportedException. Callers therefore see the failure through the future rather than as a
 * thrown exception. The constructor keeps none of its arguments, so instances hold no state.
 * serviceIds is a separate static helper that lists the UUID strings of a connected device's GATT
 * services.
 */
package unnamed;

import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;

/**
 * The ringer of tags that offer the vendor ringing service a3c87601-0005-1000-8000-001a11000100.
 * That service's commands are not shown by any caller, so its ring, stop and state requests fail
 * with an UnsupportedException.
 */
public final class FastPairConstantsA implements ScanFutureProvider {
    static final ConnectionLogger logger = ConnectionLogger.forName(
        "com/google/android/libraries/spot/ble/VendorRingingClient");

    public FastPairConstantsA(ScheduledExecutor executor, RingingDevice device, RingingConfig config) {
    }

    /** The UUIDs (as strings) of the services the connected tag offers. */
    static List serviceIds(RingingDevice device) {
        List ids = new ArrayList();
        // A device without a GATT connection yields an empty list rather than null or an
        // exception.
        if (device.gatt != null) {
            for (BluetoothGattService service : device.gatt.gatt.getServices()) {
                ids.add(service.getUuid().toString());
            }
        }
        return ids;
    }

    private static ListenableFuture unsupported() {
        // A new failed future is made on each call, so no caller shares another's failure.
        return new FailedFuture(new UnsupportedException("The vendor ringing service is not supported."));
    }

    @Override
    public ListenableFuture getFirstFuture() {
        return unsupported();
    }

    @Override
    public ListenableFuture getSecondFuture() {
        return unsupported();
    }

    @Override
    public ListenableFuture scanWithType(int timeoutMillis, DeviceComponent component) {
        return unsupported();
    }

    @Override
    public ListenableFuture scanForDevice(CallbackWrapper stopCallback) {
        return unsupported();
    }
}
