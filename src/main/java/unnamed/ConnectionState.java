/*
 * Connection states, each tied to a one-byte code; DeviceStatus returns the state whose code
 * matches a decoded field and falls back to UNKNOWN.
 */
package unnamed;

public enum ConnectionState {
  UNKNOWN(255),
  NO_CONNECTION(0x0),
  PAGING(0x1),
  CONNECTED_WITHOUT_STREAMING(0x2),
  CONNECTED_WITH_UNSPECIFIED_DATA_TRANSFERRING(0x3),
  CONNECTED_A2DP_ONLY(0x4),
  CONNECTED_A2DP_WITH_AVRCP(0x5),
  CONNECTED_HFP(0x6),
  CONNECTED_LE_AUDIO_MEDIA_WITHOUT_CONTROL(0x7),
  CONNECTED_LE_AUDIO_MEDIA_WITH_CONTROL(0x8),
  CONNECTED_LE_AUDIO_CALL(0x9),
  CONNECTED_LE_AUDIO_BIS(0xa),
  SASS_DISABLED(0xf);

  public final byte value;

  ConnectionState(int id) {
    // Narrowing keeps only the low eight bits, so UNKNOWN's 255 is stored as -1.
    this.value = (byte) id;
  }
}
