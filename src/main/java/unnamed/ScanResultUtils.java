/*
 * A static helper with no state.
 */
package unnamed;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import java.math.BigInteger;

/** Reads what a Fast Pair advertisement identifies from a scan result. */
public final class ScanResultUtils {
    private ScanResultUtils() {}

    /**
     * The model id, as the console's decimal string, of a discoverable Fast Pair advertisement (3
     * bytes of service data under the Fast Pair UUID); empty for any other result.
     */
    public static String getIdentifier(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        byte[] serviceData = record == null ? null : record.getServiceData(ServiceUuids.fastPairUuid);
        // No record, or any length other than three, gives the empty string rather than null.
        if (serviceData == null || serviceData.length != 3) {
            return "";
        }
        // Signum 1 reads the bytes as an unsigned big-endian number, e.g. 0x00 0x01 0x00 gives
        // "256", so results range from "0" to "16777215".
        return new BigInteger(1, serviceData).toString();
    }
}
