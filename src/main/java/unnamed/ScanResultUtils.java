package unnamed;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

/** Reads what a Fast Pair advertisement identifies from a scan result. */
public final class ScanResultUtils {
    private ScanResultUtils() {}

    /**
     * The model id, in hex, of a discoverable Fast Pair advertisement (3 bytes of service data under
     * the Fast Pair UUID); empty for any other result.
     */
    public static String getIdentifier(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        byte[] serviceData = record == null ? null : record.getServiceData(ServiceUuids.fastPairUuid);
        if (serviceData == null || serviceData.length != 3) {
            return "";
        }
        return BluetoothAddressUtils.toHex(serviceData);
    }
}
