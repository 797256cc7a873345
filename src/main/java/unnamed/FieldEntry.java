/*
 * One named field of a FieldSet: type is the numeric kind code (DeviceStatus passes a FieldKey
 * bitLength), and a decoded field carries either raw data bytes or an int value.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class FieldEntry {
  public final String name;
  public final int type;
  public int byteSize;
  public byte[] data;
  public int value;

  public FieldEntry(String str, int i) {
    this.name = str;
    this.type = i;
  }

  @Override

  public final String toString() {
    // Codes 1, 2, 5 and 9 have names; any other nonzero code prints as null, and type 0 throws.
    // Data bytes print as UTF-8 text when present, otherwise the int value prints.
    int i = this.type;
    String str;
    switch (i) {
      case 1:
        str = "STRING_UTF8";
        break;
      case 2:
        str = "BIT";
        break;
      case 3:
      case 4:
      case 7:
      case 8:
      default:
        str = "null";
        break;
      case 5:
        str = "HALF_BYTE";
        break;
      case 9:
        str = "BYTE";
        break;
    }
    if (i != 0) {
      byte[] bArr = this.data;
      return this.name + ", " + str + ", " + (bArr == null ? Integer.toString(this.value) : new String(bArr, StandardCharsets.UTF_8));
    } else {
      throw null;
    }
  }
}
