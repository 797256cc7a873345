/*
 * Builder for PasskeyMessage that tracks which properties were given in presentFlags: setType, or
 * markFromSeeker, fixes the type at 0x2 and sets bit 1, setPasskey sets bit 2, and build needs
 * both bits.
 */
package unnamed;

public final class PasskeyBuilder {
  private int passkey;
  private byte type;
  private byte presentFlags;

  public final PasskeyMessage build() {
    // Each missing property is named, so a builder with only the passkey set throws with "Missing
    // required properties: type".
    if (this.presentFlags != 3) {
      StringBuilder sb = new StringBuilder();
      if ((this.presentFlags & 1) == 0) {
        sb.append(" type");
      }
      if ((this.presentFlags & 2) == 0) {
        sb.append(" passkey");
      }
      throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }
    return new PasskeyMessage(type, passkey);
  }

  public final void setType() {
    this.type = 0x2;
    presentFlags = (byte) (presentFlags | 0x1);
  }
  /** Same as {@link #setType}: the message comes from the seeker. */
  public final void markFromSeeker() {
    setType();
  }

  public final void setPasskey(int passkey) {
    this.passkey = passkey;
    presentFlags = (byte) (presentFlags | 0x2);
  }
}
