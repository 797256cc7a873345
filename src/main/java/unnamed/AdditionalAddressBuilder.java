/*
 * Mutable holder for address data; setSubKind stores its value and sets bit 0x2 in presentFlags,
 * while setAdditionalAddresses rejects null but sets no flag bit.
 */
package unnamed;

public final class AdditionalAddressBuilder {
  public byte kind;
  public byte subKind;
  public byte[] extra;
  public ImmutableList additionalAddresses;
  public byte presentFlags;

  public final void setSubKind(byte subKind) {
    this.subKind = subKind;
    this.presentFlags = (byte) (presentFlags | 0x2);
  }
  public final void setAdditionalAddresses(ImmutableList<byte[]> additionalAddresses) {
    if (additionalAddresses == null) {
      throw new NullPointerException("Null providerAdditionalAddresses");
    }
    this.additionalAddresses = additionalAddresses;
  }
}
