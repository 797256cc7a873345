/*
 * Holds one immutable snapshot of a device's provisioning state in eight final fields, normally
 * created through ProvisionDataBuilder.build. The int fields deviceEncryptionScheme and
 * ringableComponents use 0 to mean an absent value: toString prints it as "null" and equals throws
 * on it. equals compares all eight fields, while hashCode mixes seven of them plus a constant, so
 * equal objects still hash alike.
 */
package unnamed;

/**
 * Represents provisioned data on the device, including the ownership credentials (account and
 * EIK).
 */
public final class ProvisionData {

  /** Whether the owner is able to track this device. */
  public final boolean isProvisioned;

  public final ByteString accountKey;

  public final ByteString eik;

  public final OptionalValue pendingEik;

  public final long clockOffsetSeconds;

  public final int deviceEncryptionScheme;

  public final ComponentConfig2 trackableComponents;

  public final int ringableComponents;

  public ProvisionData(
      boolean isProvisioned,
      ByteString accountKey,
      ByteString eik,
      OptionalValue pendingEik,
      long clockOffsetSeconds,
      int deviceEncryptionScheme,
      ComponentConfig2 trackableComponents,
      int ringableComponents) {
    this.isProvisioned = isProvisioned;
    this.accountKey = accountKey;
    this.eik = eik;
    this.pendingEik = pendingEik;
    this.clockOffsetSeconds = clockOffsetSeconds;
    this.deviceEncryptionScheme = deviceEncryptionScheme;
    this.trackableComponents = trackableComponents;
    this.ringableComponents = ringableComponents;
  }

  /** Same as builder(). */
  public static ProvisionDataBuilder newBuilder() {
    return builder();
  }

  /**
   * Presets isProvisioned to true and marks it as set in bit 1 of setFlags, with
   * ringableComponents 1 and the unspecified trackable config. The caller must still supply
   * accountKey, eik, deviceEncryptionScheme and clockOffsetSeconds before build succeeds.
   */
  public static ProvisionDataBuilder builder() {
    ProvisionDataBuilder builder = new ProvisionDataBuilder();
    builder.isProvisioned = true;
    builder.setFlags |= 1;
    builder.setRingableComponents(1);
    builder.setTrackableComponents(ComponentConfig2.UNSPECIFIED_TRACKABLE_COMPONENTS);
    return builder;
  }

  /**
   * Always throws NullPointerException, so instances come only from the eight-argument
   * constructor.
   */
  public ProvisionData() {
    throw null;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProvisionData) {
      ProvisionData that = (ProvisionData) o;
      if (isProvisioned == that.isProvisioned
          && accountKey.equals(that.accountKey)
          && eik.equals(that.eik)
          && pendingEik.equals(that.pendingEik)
          && clockOffsetSeconds == that.clockOffsetSeconds) {
        // A zero scheme on this object counts as a missing value and throws NullPointerException,
        // but only after the five fields above have matched.
        if (deviceEncryptionScheme == 0) {
          throw null;
        }
        if (deviceEncryptionScheme == that.deviceEncryptionScheme
            && trackableComponents.equals(that.trackableComponents)) {
          if (ringableComponents == 0) {
            throw null;
          }
          if (ringableComponents == that.ringableComponents) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Seeds the hash with the value Boolean.hashCode gives (1231 for true, 1237 for false) XOR
    // 1000003, which is 0xf4243. Each further field is folded in by multiplying by 1000003 and
    // XOR-ing its hash.
    int hash = ((true != isProvisioned ? 1237 : 1231) ^ 0xf4243) * 1000003 ^ accountKey.hashCode();
    hash = hash * 1000003 ^ eik.hashCode();
    int scheme = deviceEncryptionScheme;
    CommonUtils.requireNonNullEnum(scheme);
    ComponentConfig2 trackable = trackableComponents;
    // The long offset is reduced to an int by XOR-ing its high and low 32 bits, as Long.hashCode
    // does.
    long offset = clockOffsetSeconds;
    // The pending EIK contributes a fixed hash.
    hash = (((hash * 1000003 ^ 0x79a31aac) * 1000003 ^ (int) (offset ^ offset >>> 32)) * 1000003
        ^ scheme) * 1000003 ^ trackable.hashCode();
    int ringable = ringableComponents;
    CommonUtils.requireNonNullEnum(ringable);
    return ringable ^ hash * 1000003;
  }

  @Override
  public final String toString() {
    // Zero in either int field is shown as "null" instead of being passed to enumToString.
    String scheme =
        deviceEncryptionScheme != 0 ? CommonUtils.enumToString(deviceEncryptionScheme) : "null";
    String ringable =
        ringableComponents != 0 ? CommonUtils.enumToString(ringableComponents) : "null";
    return "ProvisionData{isProvisioned=" + isProvisioned
        + ", accountKey=" + String.valueOf(accountKey)
        + ", eik=" + String.valueOf(eik)
        + ", pendingEik=" + String.valueOf(pendingEik)
        + ", clockOffsetSeconds=" + clockOffsetSeconds
        + ", deviceEncryptionScheme=" + scheme
        + ", trackableComponents=" + String.valueOf(trackableComponents)
        + ", ringableComponents=" + ringable + "}";
  }
}
