/*
 * Immutable pair of a message type byte and an int passkey; equals and hashCode use both fields,
 * and toString prints the type as hex.
 */
package unnamed;

public final class PasskeyMessage {
  public final byte type;
  public final int passkey;

  public PasskeyMessage(byte type, int passkey) {
    this.type = type;
    this.passkey = passkey;
  }

  @Override

  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof PasskeyMessage) {
      PasskeyMessage that = (PasskeyMessage) obj;
      return this.type == that.type && this.passkey == that.passkey;
    }
    return false;
  }

  @Override

  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type;
    h$ *= 1000003;
    h$ ^= this.passkey;
    return h$;
  }

  @Override

  public String toString() {
    // The type prints as 0x-prefixed hex, so 2 prints as 0x02, and the passkey prints in decimal.
    return String.format("PasskeyMessage{type=%s, passkey=%s}", PairingResponse.formatByte(type),
        this.passkey);
  }

  public PasskeyMessage() {
    throw null;
  }
}
