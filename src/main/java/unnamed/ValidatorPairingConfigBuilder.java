/*
 * Collects ValidatorPairingConfig properties, recording each boolean and the device type number as
 * one bit of presentFlags and checking mockByteString for null separately. build creates the
 * config only when all nine bits are set and the mock ByteString is present.
 * mockKeyBasedPairingRequestFlags is public, has no bit and may stay null.
 */
package unnamed;

public final class ValidatorPairingConfigBuilder {
  public Integer mockKeyBasedPairingRequestFlags;
  private ByteString mockByteString;
  public short presentFlags;
  private boolean skipConnectingProfiles;
  private boolean bleDeviceSpecSupported;
  private boolean leAudioSupported;
  private boolean skipBonding;
  private boolean createSilentPairConnectionViaFastPairManager;
  private boolean tempBondForAudioSharing;
  private boolean validatorRetroactivePairing;
  private int deviceTypeNumber;

  public final ValidatorPairingConfig build() {
    ByteString byteString;
    // 511 is 0x1FF: skipConnectingProfiles 0x1, bleDeviceSpecSupported 0x2, leAudioSupported 0x4,
    // skipBonding 0x8, createSilentPairConnectionViaFastPairManager 0x10, tempBondForAudioSharing
    // 0x20, skipRetroactivePairing 0x40, validatorRetroactivePairing 0x80 and deviceTypeNumber
    // 0x100.
    if (this.presentFlags == 511 && (byteString = this.mockByteString) != null) {
      return new ValidatorPairingConfig(skipConnectingProfiles, bleDeviceSpecSupported, leAudioSupported, skipBonding, createSilentPairConnectionViaFastPairManager, tempBondForAudioSharing, validatorRetroactivePairing, deviceTypeNumber, mockKeyBasedPairingRequestFlags, byteString);
    }
    // Missing names are listed in bit order, then mockByteString if it is null; a fresh builder
    // with only setSkipBonding called reports every name except skipBonding.
    StringBuilder sb = new StringBuilder();
    if ((this.presentFlags & 1) == 0) {
      sb.append(" skipConnectingProfiles");
    }
    if ((this.presentFlags & 2) == 0) {
      sb.append(" bleDeviceSpecSupported");
    }
    if ((this.presentFlags & 4) == 0) {
      sb.append(" leAudioSupported");
    }
    if ((this.presentFlags & 8) == 0) {
      sb.append(" skipBonding");
    }
    if ((this.presentFlags & 16) == 0) {
      sb.append(" createSilentPairConnectionViaFastPairManager");
    }
    if ((this.presentFlags & 32) == 0) {
      sb.append(" isTempBondForAudioSharing");
    }
    // No setter in this class sets bit 0x40; ValidatorPairingConfig.defaultBuilder writes it into
    // presentFlags directly.
    if ((this.presentFlags & 64) == 0) {
      sb.append(" skipRetroactivePairing");
    }
    if ((this.presentFlags & 128) == 0) {
      sb.append(" isValidatorRetroactivePairing");
    }
    if ((this.presentFlags & 256) == 0) {
      sb.append(" deviceTypeNumber");
    }
    if (this.mockByteString == null) {
      sb.append(" mockByteString");
    }
    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
  }

  public final void setBleDeviceSpecSupported(boolean bleDeviceSpecSupported) {
    this.bleDeviceSpecSupported = bleDeviceSpecSupported;
    presentFlags = (short) (presentFlags | 0x2);
  }
  public final void setCreateSilentPairConnectionViaFastPairManager(boolean createSilentPairConnectionViaFastPairManager) {
    this.createSilentPairConnectionViaFastPairManager = createSilentPairConnectionViaFastPairManager;
    presentFlags = (short) (presentFlags | 0x10);
  }
  public final void setDeviceTypeNumber(int deviceTypeNumber) {
    this.deviceTypeNumber = deviceTypeNumber;
    // Bit 0x100 does not fit in eight bits; the short presentFlags holds it.
    presentFlags = (short) (presentFlags | 0x100);
  }
  public final void setTempBondForAudioSharing(boolean tempBondForAudioSharing) {
    this.tempBondForAudioSharing = tempBondForAudioSharing;
    presentFlags = (short) (presentFlags | 0x20);
  }
  public final void setValidatorRetroactivePairing(boolean validatorRetroactivePairing) {
    this.validatorRetroactivePairing = validatorRetroactivePairing;
    presentFlags = (short) (presentFlags | 0x80);
  }
  public final void setLeAudioSupported(boolean leAudioSupported) {
    this.leAudioSupported = leAudioSupported;
    presentFlags = (short) (presentFlags | 0x4);
  }
  public final void setMockByteString(ByteString mockByteString) {
    // Null is rejected here, so build's null check fails only when this setter was never called.
    if (mockByteString == null) {
      throw new NullPointerException("Null mockByteString");
    }
    this.mockByteString = mockByteString;
  }
  public final void setSkipBonding(boolean skipBonding) {
    this.skipBonding = skipBonding;
    presentFlags = (short) (presentFlags | 0x8);
  }
  public final void setSkipConnectingProfiles(boolean skipConnectingProfiles) {
    this.skipConnectingProfiles = skipConnectingProfiles;
    presentFlags = (short) (presentFlags | 0x1);
  }
}
