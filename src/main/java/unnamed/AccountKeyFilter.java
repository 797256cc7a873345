/*
 * Acts as a scan-result predicate. Each result becomes a connection outcome for the given
 * validator and device. Its one-byte custom data is appended to the caller's list and then
 * compared with the expected byte.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.util.Log;

import java.util.List;

/** Matches scan results whose custom data equals the expected value, collecting every value seen. */
public final class AccountKeyFilter implements DeviceQuery {

  public final ValidatorService validator;
  public final BluetoothDevice device;
  public final List<Byte> foundKeys;
  public final byte expectedKey;

  public AccountKeyFilter(ValidatorService validator, BluetoothDevice device, List<Byte> foundKeys,
                          byte expectedKey) {
    this.validator = validator;
    this.device = device;
    this.foundKeys = foundKeys;
    this.expectedKey = expectedKey;
  }

  @Override
  public boolean matches(Object object) {
    ScanResult result = (ScanResult) object;
    ConnectionStateResult scan = FastPairSession.scanOutcome(validator, device, result);
    // A null outcome returns false without recording anything, so foundKeys only holds data from
    // results that produced an outcome.
    if (scan == null) {
      return false;
    }
    byte customData = scan.getCustomData();
    // The value is recorded before the comparison, so mismatches are kept too; %x prints a byte
    // unsigned, e.g. -2 as fe.
    foundKeys.add(customData);
    Log.i("SassMessageStreamModule", String.format("verify custom data: %x and %x", customData,
        expectedKey));

    return customData == expectedKey;
  }
}
