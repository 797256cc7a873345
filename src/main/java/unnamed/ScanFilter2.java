/*
 * One class serves many scan filters: the kind picks the branch in matches, and the captured value
 * is read as whatever that branch needs, a String or a byte array, or not at all for kinds 6 to 9.
 * Both ScanResult and BluetoothDevice inputs are accepted; the helpers return null for other
 * types, so the model id and device branches answer false rather than throwing.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import java.util.Locale;

/**
 * Scan predicates picked by kind: 0 and 2 match advertisements of a model id (hex string), 3
 * advertisements whose account-key filter holds an account key, 4 and 5 a discovered device with
 * a given address or name, 6 to 9 a discovered device not yet bonded to this phone (the target of
 * retroactive pairing, which the task then bonds itself and requires to start unbonded; the
 * captured value is the validator version in use).
 */
public final class ScanFilter2 implements DeviceQuery {
    private final Object captured;
    private final int kind;

    public ScanFilter2(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public boolean matches(Object input) {
        switch (kind) {
            case 0:
            case 2: {
                byte[] serviceData = serviceData(input);
                if (serviceData == null || captured == null) {
                    return false;
                }
                byte[] modelId = ModelIdParser.parseModelId(serviceData);
                // An empty parsed model id counts as no match.
                if (modelId.length == 0) {
                    return false;
                }
                // Each byte becomes two uppercase hex digits, e.g. bytes 0x0A 0x1B 0x2C give
                // "0A1B2C", which matches a captured "0x0a1b2c" because every "0x" is removed and
                // case is ignored.
                StringBuilder hex = new StringBuilder();
                for (byte b : modelId) {
                    hex.append(String.format(Locale.ROOT, "%02X", b));
                }
                return hex.toString().equalsIgnoreCase(((String) captured).replace("0x", ""));
            }
            case 3:
                return ObfuscatedBase.matchesFilter(serviceData(input), (byte[]) captured);
            case 4:
            case 5: {
                BluetoothDevice device = device(input);
                String wanted = (String) captured;
                // The address is compared ignoring case and the name exactly; a null or empty
                // wanted value never matches.
                return device != null && wanted != null && !wanted.isEmpty()
                        && (wanted.equalsIgnoreCase(device.getAddress())
                                || wanted.equals(device.getName()));
            }
            case 6:
            case 7:
            case 8:
            case 9: {
                BluetoothDevice device = device(input);
                // Only BOND_NONE matches, so a device that is bonding or already bonded is
                // skipped.
                return device != null && device.getBondState() == BluetoothDevice.BOND_NONE;
            }
            default:
                throw new IllegalStateException("Unknown scan filter kind " + kind);
        }
    }

    /** Same as {@link #matches}, under the name the pairing tasks call it by. */
    public boolean tryMatch(ScanResult result) {
        return matches(result);
    }

    private static byte[] serviceData(Object input) {
        // Only scan results carry service data; a BluetoothDevice input yields null here.
        if (!(input instanceof ScanResult)) {
            return null;
        }
        ScanRecord record = ((ScanResult) input).getScanRecord();
        // Null also when the record holds no service data under that UUID.
        return record == null ? null : record.getServiceData(BleConstants.serviceUuid);
    }

    private static BluetoothDevice device(Object input) {
        if (input instanceof BluetoothDevice) {
            return (BluetoothDevice) input;
        }
        if (input instanceof ScanResult) {
            return ((ScanResult) input).getDevice();
        }
        return null;
    }
}
