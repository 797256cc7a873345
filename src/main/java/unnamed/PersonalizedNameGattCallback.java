/*
 * Feeds GATT events back to a PersonalizedNameUpdateTask by releasing its connection and discovery
 * latches on success; other outcomes are only logged, which leaves the task's five-second waits to
 * time out.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.util.Log;

final class PersonalizedNameGattCallback extends BluetoothGattCallback {
  final PersonalizedNameUpdateTask owner;

  public PersonalizedNameGattCallback(PersonalizedNameUpdateTask owner) {
    this.owner = owner;
  }

  @Override
  public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
    // 2 is BluetoothProfile.STATE_CONNECTED.
    if (newState == 2) {
      owner.connectedLatch.countDown();
      return;
    }
    Log.w("PersonalizedNameUpdateModule", CommonUtils.formatWithCode(newState, "onConnectionStateChange: "));
  }

  @Override
  public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
    // 0 is BluetoothGatt.GATT_SUCCESS.
    if (status == 0) {
      owner.servicesLatch.countDown();
      return;
    }
    Log.w("PersonalizedNameUpdateModule", CommonUtils.formatWithCode(status, "onServicesDiscovered: "));
  }
}
