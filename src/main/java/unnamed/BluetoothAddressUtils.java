/*
 * Converts bytes to and from hex text through one shared HexFormatter, and turns a device or
 * address string into text with the first four address octets masked.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Locale;

public final class BluetoothAddressUtils {
  public static final HexFormatter HEX_CODEC =
      HexFormatter.f.e().g();

  /**
   * Keeps everything after the twelfth character, so a 17-character address keeps only its last
   * five; shorter input makes substring throw.
   */
  private static String maskAddress(String address) {
    return "XX:XX:XX:XX:" + address.substring("XX:XX:XX:XX:".length());
  }

  public static String toHex(byte[] b) {
    return HEX_CODEC.i(b);
  }

  public static byte[] fromHex(String s) {
    return HEX_CODEC.j(s.toUpperCase(Locale.US));
  }

  public static String formatDeviceAddress(Object addr) {
    if (addr == null) {
      return "";
    }

    if (!(addr instanceof String)) {
      if (addr instanceof BluetoothDevice) {
        return maskAddress(((BluetoothDevice) addr).getAddress());
      }

      return addr.toString();
    }

    String addrStr = (String) addr;
    String cleanedAddress = czi.j(addrStr);
    // A string that fails the check comes back exactly as passed in, unmasked.
    if (!BluetoothAdapter.checkBluetoothAddress(cleanedAddress)) {
      return addrStr;
    }

    return maskAddress(cleanedAddress);
  }
}
