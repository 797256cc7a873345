/*
 * Keys for DeviceStatus fields; each number becomes the FieldEntry type code, where 2 is a bit, 5
 * a half byte, 9 a byte and 1 a string.
 */
package unnamed;

public enum FieldKey {
  ON_HEAD(2),
  AVAILABILITY(2),
  FOCUS_MODE(2),
  AUTO_RECONNECT(2),
  CONNECTION_STATE(5),
  CUSTOM_DATA(9),
  CONNECTED_DEVICES(1);

  public final int bitLength;

  FieldKey(int bitLength) {
    this.bitLength = bitLength;
  }
}
