/*
 * Base for commands that act on one GATT characteristic: it keeps the characteristic for
 * subclasses and puts its UUID before the superclass string.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

abstract class CharacteristicCommand extends Command {
  protected final BluetoothGattCharacteristic characteristic;

  public CharacteristicCommand(int commandType, BluetoothGattCharacteristic characteristic) {
    super(commandType);
    // Calling getClass on a null characteristic throws NullPointerException here, at construction.
    characteristic.getClass();
    this.characteristic = characteristic;
  }

  @Override
  public final String toString() {
    // String.valueOf turns a null UUID into "null" instead of throwing.
    String uuidString = String.valueOf(characteristic.getUuid());
    String superString = super.toString();
    StringBuilder builder = new StringBuilder();
    builder.append(uuidString);
    builder.append(" ");
    builder.append(superString);
    return builder.toString();
  }
}
