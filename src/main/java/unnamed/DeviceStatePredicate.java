/*
 * Matches scan results for one device by the connection-state code parsed from each result. The
 * int given at construction chooses which codes are accepted.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

/**
 * Implements a device predicate based on the device state.
 */
public final class DeviceStatePredicate implements DeviceQuery {
  private final int mode;
  public final ValidatorService session;
  public final BluetoothDevice device;

  public DeviceStatePredicate(ValidatorService session, BluetoothDevice device, int i) {
    this.mode = i;
    this.session = session;
    this.device = device;
  }

  @Override
  public final boolean matches(Object object) {
    switch (mode) {
      default: {
        ScanResult result = (ScanResult) object;
        BluetoothDevice device = this.device;
        ConnectionStateResult parsed = PairingTestSpec.parseScanResult(session, device, result);
        // A result that yields no parsed state for this device is rejected, and the scan moves on
        // to the next result.
        if (parsed == null) {
          return false;
        }
        int code = parsed.getCode();
        if (code == 0) {
          throw null;
        }
        // The default mode accepts code 5 or code 6. For example, a parsed code of 6 fails this
        // test and then passes the next one.
        if (code == 5) {
          return true;
        }
        int nextCode = parsed.getCode();
        if (nextCode == 0) {
          throw null;
        }
        return nextCode == 6;
      }
      case 0: {
        ScanResult result1 = (ScanResult) object;
        BluetoothDevice device1 = this.device;
        ConnectionStateResult parsed = PairingTestSpec.parseScanResult(session, device1, result1);
        if (parsed == null) {
          return false;
        }
        int code = parsed.getCode();
        // Mode 0 accepts only code 7.
        boolean matched = true;
        if (code != 7) {
          matched = false;
        }
        if (code == 0) {
          throw null;
        }
        return matched;
      }
    }
  }
}
