/*
 * Subscribes a callback to notifications or indications of one characteristic. If the registry
 * already tracks the characteristic, it adds the callback only if it is absent and tells the
 * client notifications are enabled. Otherwise it registers the callback, enables notification on
 * the gatt object and writes the configuration descriptor.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

public final class NotificationCommand extends CharacteristicCommand {
  final RingingDevice client;
  private final CharacteristicCallback callback;
  private final boolean indicate;

  public NotificationCommand(
      RingingDevice client,
      BluetoothGattCharacteristic characteristic,
      CharacteristicCallback callback,
      boolean indicate) {
    super(4, characteristic);
    this.client = client;
    this.callback = callback;
    this.indicate = indicate;
  }

  @Override
  public final boolean execute() {
    RingingDevice client = this.client;
    CallbackRegistry registry = client.callbackRegistry;
    Map callbacks = registry.callbacks;
    BluetoothGattCharacteristic characteristic = this.characteristic;
    // A characteristic already in callbacks was set up earlier, so no GATT write is issued and
    // execute returns true at once.
    if (callbacks.containsKey(characteristic)) {
      CharacteristicCallback callback = this.callback;
      Map listeners = registry.listeners();
      Collection collection = (Collection) listeners.get(characteristic);
      // Skipping a callback that is already listed stops the same callback being registered twice.
      if (collection == null || !collection.contains(callback)) {
        registry.register(characteristic, callback);
      }
      client.onNotificationsEnabled(characteristic);
      return true;
    }
    registry.register(characteristic, callback);
    client.gatt.enableNotification(characteristic);
    BluetoothGattDescriptor descriptor =
        characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
    // If the descriptor the error calls the CCCD is absent, the command is finished here with a
    // GattException, and execute still returns true.
    if (descriptor == null) {
      UUID characteristicUUID = characteristic.getUuid();
      client.finishCommand(
          null,
          new GattException(
              "Missing CCCD for characteristic ".concat(String.valueOf(characteristicUUID))),
          true);
      return true;
    }
    // indicate chooses between the indication and the notification value written to the
    // descriptor.
    descriptor.setValue(
        indicate
            ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    return client.gatt.writeDescriptor(descriptor);
  }
}
