/*
 * Checks one scanned advertisement against a calibration step's filter by comparing its Fast Pair
 * service data.
 */
package unnamed;

/**
 * Whether a scanned advertisement is the one a calibration step looks for: Fast Pair service data
 * that is the model id (discoverable advertisement) or whose account-key filter holds the key.
 */
public final class AccountKeyFilterParser {
    private AccountKeyFilterParser() {
    }

    public static boolean matches(BleSession session, byte[] filter) {
        // A null filter, no scan record or no Fast Pair service data never matches.
        if (filter == null || session.getScanRecord() == null) {
            return false;
        }
        byte[] serviceData = session.getScanRecord().getServiceData(BleConstants.serviceUuid);
        if (serviceData == null) {
            return false;
        }
        return java.util.Arrays.equals(serviceData, filter) || ObfuscatedBase.matchesFilter(serviceData, filter);
    }
}
