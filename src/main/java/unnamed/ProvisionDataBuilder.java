/*
 * Collects the eight ProvisionData values one setter at a time, and build checks that all required
 * ones are present. Reference fields count as missing while null, and the int fields while 0.
 * isProvisioned and clockOffsetSeconds are primitives with no such marker, so bits 1 and 2 of
 * setFlags track them instead. The copy constructor starts from a complete ProvisionData, so build
 * can produce a changed copy after selected setters run.
 */
package unnamed;

/** Builds {@link ProvisionData} instances. */
public final class ProvisionDataBuilder {
  /**
   * Defaults to absent, and build does not check it, so a builder that never receives a pending
   * EIK still builds.
   */
  private OptionalValue pendingEik = AbsentValue.INSTANCE;
  /**
   * Writing this public field directly does not set bit 1 of setFlags; builder() sets that bit
   * itself.
   */
  public boolean isProvisioned;
  public ByteString accountKey;
  private ByteString eik;
  private long clockOffsetSeconds;
  private int deviceEncryptionScheme;
  private ComponentConfig2 trackableComponents;
  private int ringableComponents;
  /** Bit 1 marks isProvisioned as set, bit 2 marks clockOffsetSeconds as set. */
  public byte setFlags;

  public ProvisionDataBuilder(ProvisionData source) {
    isProvisioned = source.isProvisioned;
    accountKey = source.accountKey;
    eik = source.eik;
    pendingEik = source.pendingEik;
    clockOffsetSeconds = source.clockOffsetSeconds;
    deviceEncryptionScheme = source.deviceEncryptionScheme;
    trackableComponents = source.trackableComponents;
    ringableComponents = source.ringableComponents;
    setFlags = 3;
  }

  public ProvisionDataBuilder() {}

  public final ProvisionData build() {
    if (setFlags == 3
        && accountKey != null
        && eik != null
        && deviceEncryptionScheme != 0
        && trackableComponents != null
        && ringableComponents != 0) {
      return new ProvisionData(
          isProvisioned,
          accountKey,
          eik,
          pendingEik,
          clockOffsetSeconds,
          deviceEncryptionScheme,
          trackableComponents,
          ringableComponents);
    }
    // Lists every missing property, not just the first. For example, a builder from builder()
    // given only accountKey, eik and a nonzero scheme has setFlags 1, so the message names only
    // clockOffsetSeconds.
    StringBuilder missing = new StringBuilder();
    if ((setFlags & 1) == 0) {
      missing.append(" isProvisioned");
    }
    if (accountKey == null) {
      missing.append(" accountKey");
    }
    if (eik == null) {
      missing.append(" eik");
    }
    if ((setFlags & 2) == 0) {
      missing.append(" clockOffsetSeconds");
    }
    if (deviceEncryptionScheme == 0) {
      missing.append(" deviceEncryptionScheme");
    }
    if (trackableComponents == null) {
      missing.append(" trackableComponents");
    }
    if (ringableComponents == 0) {
      missing.append(" ringableComponents");
    }
    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
  }

  public final void setClockOffsetSeconds(long clockOffsetSeconds) {
    this.clockOffsetSeconds = clockOffsetSeconds;
    setFlags |= 2;
  }

  public final void setEik(ByteString eik) {
    if (eik == null) {
      throw new NullPointerException("Null eik");
    }
    this.eik = eik;
  }

  public final void setTrackableComponents(ComponentConfig2 trackableComponents) {
    if (trackableComponents == null) {
      throw new NullPointerException("Null trackableComponents");
    }
    this.trackableComponents = trackableComponents;
  }

  /**
   * Zero is rejected with NullPointerException because build and ProvisionData treat 0 as the
   * absent value.
   */
  public final void setDeviceEncryptionScheme(int deviceEncryptionScheme) {
    if (deviceEncryptionScheme == 0) {
      throw new NullPointerException("Null deviceEncryptionScheme");
    }
    this.deviceEncryptionScheme = deviceEncryptionScheme;
  }

  public final void setRingableComponents(int ringableComponents) {
    if (ringableComponents == 0) {
      throw new NullPointerException("Null ringableComponents");
    }
    this.ringableComponents = ringableComponents;
  }
}
