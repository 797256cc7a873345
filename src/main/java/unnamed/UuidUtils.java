package unnamed;

import java.util.Locale;

/** Provides utility methods related to UUIDs. */
public final class UuidUtils {

  // Loads the shared hex formatter when this class is initialized.
  static {
    HexFormatter.INSTANCE.load();
  }

  // 4 character short IDs are expanded by prefixing "0000" and appending the
  // base UUID suffix "-0000-1000-8000-00805f9b34fb".
  private static final String EDDYSTONE_GATT_UUID_BASE = "0000";
  private static final String EDDYSTONE_GATT_UUID_SUFFIX = "-0000-1000-8000-00805f9b34fb";

  /**
   * Converts a 4 character short UUID to the full lowercase UUID format. Any other length is
   * returned lowercased.
   */
  public static String expandShortUuid(String shortUuid) {
    // Locale.ROOT keeps case folding the same under every locale, for example the Turkish dotless
    // i.
    String lowercaseProvided = shortUuid.toLowerCase(Locale.ROOT);
    // Only a 4-character ID is expanded, for example "FEAA" becomes
    // "0000feaa-0000-1000-8000-00805f9b34fb".
    if (lowercaseProvided.length() == 4) {
      lowercaseProvided = CommonUtils.surround(
          lowercaseProvided, EDDYSTONE_GATT_UUID_BASE, EDDYSTONE_GATT_UUID_SUFFIX);
    }
    return lowercaseProvided;
  }

  /** The full UUID of a 16-bit Bluetooth SIG UUID, for example 0x1853 (6227). */
  public static java.util.UUID fromShortUuid(short shortUuid) {
    return java.util.UUID.fromString(
        expandShortUuid(String.format(Locale.ROOT, "%04x", shortUuid & 0xFFFF)));
  }
}
