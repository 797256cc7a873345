/*
 * Predicate over BLE scan results for one device, chosen by kind, that parses each result into a
 * connection state result and reports whether it is the one being waited for. Kind 0 records the
 * advertised custom data byte; the other kinds append every parsed connection state to a List, so
 * the caller keeps the full sequence seen, not just the match.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.util.Log;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ScanResultFilter implements DeviceQuery {
    private final int kind;
    public final ValidatorService validator;
    public final BluetoothDevice device;
    /**
     * Output holder whose type depends on kind: an AtomicReference of Byte for kind 0 and a List
     * of states for the rest; a mismatch fails the cast.
     */
    public final Object output;

    public ScanResultFilter(ValidatorService validator, BluetoothDevice device, Object output, int kind) {
        this.kind = kind;
        this.validator = validator;
        this.device = device;
        this.output = output;
    }

    @Override // unnamed.DeviceQuery
    public final boolean matches(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Any kind other than 0, 1 and 2 parses with PairingTestSpec and matches on
                    // NOT_CONNECTED; for example a result reading CONNECTED is appended but
                    // returns false.
                    ScanResult scanResult = (ScanResult) obj;
                    ValidatorService validatorService = this.validator;
                    BluetoothDevice bluetoothDevice = this.device;
                    ConnectionStateResult scanOutcome = PairingTestSpec.parseScanResult(validatorService, bluetoothDevice, scanResult);
                    if (scanOutcome == null) {
                        return false;
                    }
                    ((List) this.output).add(scanOutcome.getConnectionState());
                    if (scanOutcome.getConnectionState() == ConnectionState2.NOT_CONNECTED) {
                        return true;
                    }
                    return false;
                }
                // Kind 2 uses the PairingTestSpec parser and matches on CONNECTED.
                ScanResult scanResult = (ScanResult) obj;
                ValidatorService validatorService = this.validator;
                BluetoothDevice bluetoothDevice = this.device;
                ConnectionStateResult scanOutcome = PairingTestSpec.parseScanResult(validatorService, bluetoothDevice, scanResult);
                if (scanOutcome == null) {
                    return false;
                }
                ((List) this.output).add(scanOutcome.getConnectionState());
                if (scanOutcome.getConnectionState() == ConnectionState2.CONNECTED) {
                    return true;
                }
                return false;
            }
            // Kind 1 uses the FastPairSession parser and matches on CONNECTED; the state is
            // appended before the check, so non-matching states stay in the list too.
            ScanResult scanResult = (ScanResult) obj;
            ValidatorService validatorService = this.validator;
            BluetoothDevice bluetoothDevice = this.device;
            ConnectionStateResult scanOutcome = FastPairSession.scanOutcome(validatorService, bluetoothDevice, scanResult);
            if (scanOutcome == null) {
                return false;
            }
            ((List) this.output).add(scanOutcome.getConnectionState());
            if (scanOutcome.getConnectionState() == ConnectionState2.CONNECTED) {
                return true;
            }
            return false;
        }
        // Kind 0 matches on any result that parses, overwriting the stored byte each time; results
        // that fail to parse return false and store nothing.
        ScanResult scanResult = (ScanResult) obj;
        ValidatorService validatorService = this.validator;
        BluetoothDevice bluetoothDevice = this.device;
        ConnectionStateResult scanOutcome = FastPairSession.scanOutcome(validatorService, bluetoothDevice, scanResult);
        if (scanOutcome == null) {
            return false;
        }
        Object target = this.output;
        Log.i("SassMessageStreamModule", String.format("read custom data: %x", Byte.valueOf(scanOutcome.getCustomData())));
        ((AtomicReference) target).set(Byte.valueOf(scanOutcome.getCustomData()));
        return true;
    }
}
