/*
 * Collects the fields for InternalPairingConfig and records in setFlags which of the three
 * required boolean properties have been set. build needs the flags to equal 7 and a non-null
 * deviceAddress; otherwise it throws IllegalStateException naming each missing property.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class InternalPairingConfigBuilder {
  private String deviceAddress;
  public String deviceName;
  public ImmutableList accountKey;
  public List pairSteps;
  private boolean isTempBondForAudioSharing;
  private boolean skipBonding;
  public ByteString mockByteString;
  // Bit 1: isTempBondForAudioSharing, 2: skipBonding,
  // 4: createSilentPairConnectionViaFastPairManager.
  public byte setFlags;

  public final InternalPairingConfig build() {
    // Example: on a fresh builder with only setSkipBonding called, the flags are 2 and the address
    // is null, so the message reads "Missing required properties: deviceAddress
    // isTempBondForAudioSharing createSilentPairConnectionViaFastPairManager".
    if (this.setFlags == 7 && this.deviceAddress != null) {
      return new InternalPairingConfig(
          this.deviceAddress,
          this.deviceName,
          this.accountKey,
          this.pairSteps,
          this.isTempBondForAudioSharing,
          this.skipBonding,
          this.mockByteString);
    } else {
      StringBuilder sb = new StringBuilder();
      if (this.deviceAddress == null) {
        sb.append(" deviceAddress");
      }

      if ((this.setFlags & 1) == 0) {
        sb.append(" isTempBondForAudioSharing");
      }

      if ((this.setFlags & 2) == 0) {
        sb.append(" skipBonding");
      }

      if ((this.setFlags & 4) == 0) {
        sb.append(" createSilentPairConnectionViaFastPairManager");
      }

      throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }
  }

  /**
   * Rejecting null here is what lets equals and hashCode in InternalPairingConfig use
   * deviceAddress directly.
   */
  public final InternalPairingConfigBuilder setDeviceAddress(String deviceAddress) {
    if (deviceAddress == null) {
      throw new NullPointerException("Null deviceAddress");
    } else {
      this.deviceAddress = deviceAddress;
    }
    return this;
  }

  public final void setTempBondForAudioSharing(boolean isTempBondForAudioSharing) {
    this.isTempBondForAudioSharing = isTempBondForAudioSharing;
    // The int result of | is cast back to byte; bits 1, 2 and 4 fit without loss.
    this.setFlags = (byte) (this.setFlags | 1);
  }

  public final void setSkipBonding(boolean skipBonding) {
    this.skipBonding = skipBonding;
    this.setFlags = (byte) (this.setFlags | 2);
  }

  /**
   * A null array clears the key and an empty array becomes an empty list; any other array is
   * viewed whole through ByteArrayListView and passed to ImmutableList.copyOf.
   */
  public final void setAccountKey(byte[] accountKey) {
    if (accountKey == null) {
      this.accountKey = null;
    } else {
      int length = accountKey.length;
      this.accountKey =
          ImmutableList.copyOf(
              length == 0 ? Collections.EMPTY_LIST : new ByteArrayListView(accountKey, 0, length));
    }
  }
}
