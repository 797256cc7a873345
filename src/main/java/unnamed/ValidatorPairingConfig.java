/*
 * Immutable pairing options for the validator: flags for skipping profile connection or bonding,
 * BLE and LE audio support, silent pairing, temporary bonding for audio sharing and retroactive
 * pairing, plus a device type number, optional mock request flags and a mock ByteString.
 * defaultBuilder returns a ValidatorPairingConfigBuilder with all nine presentFlags bits set, so
 * build succeeds on it as long as the mock ByteString is non-null. equals, hashCode and toString
 * cover every field, and toString and hashCode also carry a skipRetroactivePairing value that is
 * always false.
 */
package unnamed;

public final class ValidatorPairingConfig {
  public final boolean skipConnectingProfiles;
  public final boolean bleDeviceSpecSupported;
  public final boolean leAudioSupported;
  public final boolean skipBonding;
  public final boolean createSilentPairConnectionViaFastPairManager;
  public final boolean tempBondForAudioSharing;
  public final boolean validatorRetroactivePairing;
  public final int deviceTypeNumber;
  public final Integer mockKeyBasedPairingRequestFlags;
  public final ByteString mockByteString;

  @Override

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ValidatorPairingConfig) {
      ValidatorPairingConfig that = (ValidatorPairingConfig) o;
      // The mock request flags may be null and are compared null-safely, but mockByteString is
      // dereferenced directly and must be non-null on this object.
      return this.skipConnectingProfiles == that.skipConnectingProfiles && this.bleDeviceSpecSupported == that.bleDeviceSpecSupported && this.leAudioSupported == that.leAudioSupported && this.skipBonding == that.skipBonding && this.createSilentPairConnectionViaFastPairManager == that.createSilentPairConnectionViaFastPairManager && this.tempBondForAudioSharing == that.tempBondForAudioSharing && this.validatorRetroactivePairing == that.validatorRetroactivePairing && this.deviceTypeNumber == that.deviceTypeNumber && (this.mockKeyBasedPairingRequestFlags == null ? that.mockKeyBasedPairingRequestFlags == null : this.mockKeyBasedPairingRequestFlags.equals(that.mockKeyBasedPairingRequestFlags)) && this.mockByteString.equals(that.mockByteString);
    }
    return false;
  }

  @Override

  public final int hashCode() {
    Integer num = this.mockKeyBasedPairingRequestFlags;
    int h$ = 1;
    h$ *= 1000003;
    // Booleans hash as 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= this.skipConnectingProfiles ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.bleDeviceSpecSupported ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.leAudioSupported ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.skipBonding ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.createSilentPairConnectionViaFastPairManager ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.tempBondForAudioSharing ? 1231 : 1237;
    h$ *= 1000003;
    // The constant 1237 is the false hash in the slot for skipRetroactivePairing, which has no
    // field here, so every config adds the same term.
    h$ ^= 1237;
    h$ *= 1000003;
    // The test is written reversed, but it equals validatorRetroactivePairing ? 1231 : 1237.
    h$ ^= true != this.validatorRetroactivePairing ? 1237 : 1231;
    h$ *= 1000003;
    h$ ^= this.deviceTypeNumber;
    h$ *= 1000003;
    // A null mock flags value hashes as 0, which agrees with the null-safe comparison in equals.
    h$ ^= num == null ? 0 : num.hashCode();
    h$ *= 1000003;
    h$ ^= this.mockByteString.hashCode();
    return h$;
  }

  @Override

  public final String toString() {
    boolean z = this.skipConnectingProfiles;
    boolean z2 = this.bleDeviceSpecSupported;
    boolean z3 = this.leAudioSupported;
    boolean z4 = this.skipBonding;
    boolean z5 = this.createSilentPairConnectionViaFastPairManager;
    boolean z6 = this.tempBondForAudioSharing;
    boolean z7 = this.validatorRetroactivePairing;
    int i = this.deviceTypeNumber;
    Integer num = this.mockKeyBasedPairingRequestFlags;
    // A null mockByteString would print as the text null instead of throwing.
    String valueOf = String.valueOf(this.mockByteString);
    StringBuilder sb = new StringBuilder();
    sb.append("ValidatorPairingConfig{skipConnectingProfiles=");
    sb.append(z);
    sb.append(", bleDeviceSpecSupported=");
    sb.append(z2);
    sb.append(", leAudioSupported=");
    sb.append(z3);
    sb.append(", skipBonding=");
    sb.append(z4);
    sb.append(", createSilentPairConnectionViaFastPairManager=");
    sb.append(z5);
    // Two labels differ from the field names: tempBondForAudioSharing prints as
    // isTempBondForAudioSharing and validatorRetroactivePairing as isValidatorRetroactivePairing,
    // the same names the builder uses in its error text.
    sb.append(", isTempBondForAudioSharing=");
    sb.append(z6);
    sb.append(", skipRetroactivePairing=");
    // skipRetroactivePairing is not stored, so false is always printed.
    sb.append(false);
    sb.append(", isValidatorRetroactivePairing=");
    sb.append(z7);
    sb.append(", deviceTypeNumber=");
    sb.append(i);
    sb.append(", mockKeyBasedPairingRequestFlags=");
    // A null value prints as null.
    sb.append(num);
    sb.append(", mockByteString=");
    sb.append(valueOf);
    sb.append("}");
    return sb.toString();
  }

  /**
   * Stores the arguments as given with no checks; the builder's build is the path that requires
   * every property and a non-null mockByteString.
   */
  public ValidatorPairingConfig(boolean skipConnectingProfiles, boolean bleDeviceSpecSupported, boolean leAudioSupported, boolean skipBonding, boolean createSilentPairConnectionViaFastPairManager, boolean tempBondForAudioSharing, boolean validatorRetroactivePairing, int deviceTypeNumber, Integer mockKeyBasedPairingRequestFlags, ByteString mockByteString) {
    this.skipConnectingProfiles = skipConnectingProfiles;
    this.bleDeviceSpecSupported = bleDeviceSpecSupported;
    this.leAudioSupported = leAudioSupported;
    this.skipBonding = skipBonding;
    this.createSilentPairConnectionViaFastPairManager = createSilentPairConnectionViaFastPairManager;
    this.tempBondForAudioSharing = tempBondForAudioSharing;
    this.validatorRetroactivePairing = validatorRetroactivePairing;
    this.deviceTypeNumber = deviceTypeNumber;
    this.mockKeyBasedPairingRequestFlags = mockKeyBasedPairingRequestFlags;
    this.mockByteString = mockByteString;
  }
  /**
   * Each setter call below also sets its own presentFlags bit, so together with the direct write
   * the builder ends with all nine bits, 511.
   */
  public static ValidatorPairingConfigBuilder defaultBuilder() {
    ValidatorPairingConfigBuilder builder = new ValidatorPairingConfigBuilder();
    builder.setSkipConnectingProfiles(false);
    builder.setBleDeviceSpecSupported(false);
    builder.setLeAudioSupported(false);
    builder.setSkipBonding(false);
    builder.setDeviceTypeNumber(0x0);
    builder.setCreateSilentPairConnectionViaFastPairManager(false);
    builder.setTempBondForAudioSharing(false);
    // Marks skipRetroactivePairing as set; it is always false.
    builder.presentFlags = (short) (builder.presentFlags | 0x40);
    // setMockByteString sets no presentFlags bit; build checks this value for null instead.
    builder.setMockByteString(ByteString.d);
    builder.setValidatorRetroactivePairing(false);
    return builder;
  }

  public ValidatorPairingConfig() {
    throw null;
  }
}
