/*
 * Holds one immutable pairing request: device address and name, account key bytes, pair steps, two
 * bonding flags and mock bytes. builder() returns an InternalPairingConfigBuilder with an empty
 * address, null optional fields, both booleans false, mock bytes set to ByteString.EMPTY and all
 * three flag bits set, so builder().build() succeeds without further calls. equals and hashCode
 * cover every field. createSilentPairConnectionViaFastPairManager is fixed false and appears only
 * as a constant in hashCode and toString.
 */
package unnamed;

import java.util.List;

/**
 * Internal data class used in this module to represent user account key, target device, pair steps
 * and whether to skip bonding step in pairing success.
 */
public final class InternalPairingConfig {
  public static InternalPairingConfigBuilder builder() {
    InternalPairingConfigBuilder builder = new InternalPairingConfigBuilder();
    builder.setDeviceAddress("");
    builder.deviceName = null;
    builder.accountKey = null;
    builder.pairSteps = null;
    builder.setTempBondForAudioSharing(false);
    builder.setSkipBonding(false);
    // createSilentPairConnectionViaFastPairManager is always false.
    builder.setFlags |= 4;
    // Mock bytes default to the empty ByteString rather than null, but equals and hashCode still
    // handle a null passed to the constructor.
    builder.mockByteString = ByteString.EMPTY;
    return builder;
  }

  public final String deviceAddress;
  public final String deviceName;
  public final ImmutableList accountKey;
  public final List pairSteps;
  public final boolean isTempBondForAudioSharing;
  public final boolean skipBonding;
  public final ByteString mockByteString;

  public InternalPairingConfig(
      String deviceAddress,
      String deviceName,
      ImmutableList accountKey,
      List pairSteps,
      boolean isTempBondForAudioSharing,
      boolean skipBonding,
      ByteString mockByteString) {
    this.deviceAddress = deviceAddress;
    this.deviceName = deviceName;
    this.accountKey = accountKey;
    this.pairSteps = pairSteps;
    this.isTempBondForAudioSharing = isTempBondForAudioSharing;
    this.skipBonding = skipBonding;
    this.mockByteString = mockByteString;
  }

  @Override
  public boolean equals(Object target) {
    if (target == this) {
      return true;
    } else if (!(target instanceof InternalPairingConfig)) {
      return false;
    } else {
      InternalPairingConfig source = (InternalPairingConfig) target;
      // deviceAddress is compared without a null check; the builder's setter rejects null.
      if (this.deviceAddress.equals(source.deviceAddress)) {
        // Breaking out of the labelled block means the names match (both null or equal); falling
        // through to return false means they differ.
        deviceNameCheck:
        {
          if (this.deviceName == null) {
            if (source.deviceName == null) {
              break deviceNameCheck;
            }
          } else if (this.deviceName.equals(source.deviceName)) {
            break deviceNameCheck;
          }
          return false;
        }

        if (this.accountKey == null) {
          if (source.accountKey != null) {
            return false;
          }
        } else if (!CollectionUtils.equal(this.accountKey, source.accountKey)) {
          return false;
        }

        if (this.pairSteps == null) {
          if (source.pairSteps != null) {
            return false;
          }
        } else if (!this.pairSteps.equals(source.pairSteps)) {
          return false;
        }

        if (this.isTempBondForAudioSharing != source.isTempBondForAudioSharing) {
          return false;
        } else if (this.skipBonding != source.skipBonding) {
          return false;
        } else if (this.mockByteString == null) {
          return source.mockByteString == null;
        } else {
          return this.mockByteString.equals(source.mockByteString);
        }
      } else {
        return false;
      }
    }
  }

  @Override
  public int hashCode() {
    // Each field is XORed in and multiplied by 1000003. Booleans use the Boolean.hashCode values,
    // 1231 for true and 1237 for false, so two configs that differ only in skipBonding differ at
    // that step by 1231 ^ 1237 before the multiply.
    int hash = (this.deviceAddress.hashCode() ^ 1000003) * 1000003;
    hash = (hash ^ (this.deviceName == null ? 0 : this.deviceName.hashCode())) * 1000003;
    hash = (hash ^ (this.accountKey == null ? 0 : this.accountKey.hashCode())) * 1000003;
    hash = (hash ^ (this.pairSteps == null ? 0 : this.pairSteps.hashCode())) * 1000003;
    hash = (hash ^ (this.isTempBondForAudioSharing ? 1231 : 1237)) * 1000003;
    hash = (hash ^ (this.skipBonding ? 1231 : 1237)) * 1000003;
    // createSilentPairConnectionViaFastPairManager is always false.
    hash = (hash ^ 1237) * 1000003;
    return hash ^ (this.mockByteString != null ? this.mockByteString.hashCode() : 0);
  }

  @Override
  public String toString() {
    ByteString mockBytes = this.mockByteString;
    List steps = this.pairSteps;
    // String.valueOf prints "null" for null fields instead of throwing.
    String accountKeyText = String.valueOf(this.accountKey);
    String pairStepsText = String.valueOf(steps);
    String mockBytesText = String.valueOf(mockBytes);
    return "InternalPairingConfig{deviceAddress="
        + this.deviceAddress
        + ", deviceName="
        + this.deviceName
        + ", accountKey="
        + accountKeyText
        + ", pairSteps="
        + pairStepsText
        + ", isTempBondForAudioSharing="
        + this.isTempBondForAudioSharing
        + ", skipBonding="
        + this.skipBonding
        + ", createSilentPairConnectionViaFastPairManager=false, mockByteString="
        + mockBytesText
        + "}";
  }

  public InternalPairingConfig() {
    throw null;
  }
}
