/*
 * Message carrying coordinated-set data: a member type, a set size, a key type and a set identity
 * resolving key. The full constructor sets the key type to 1 whatever the caller passes, while the
 * no-argument constructor leaves every field at zero or null. equals and hashCode cover all four
 * fields, comparing the key by content, and toString prints them as hex together with a fixed data
 * id of 2.
 */
package unnamed;

import java.util.Arrays;

public final class ExtendedGroupMessage extends MessageBase {
  public byte memberType;
  public byte setSize;
  private byte keyType;
  public byte[] setIdentityResolvingKey;

  public ExtendedGroupMessage() {}

  public ExtendedGroupMessage(byte coordinatedSetMemberType, byte coordinatedSetSize, byte[] setIdentityResolvingKeyValue) {
    memberType = coordinatedSetMemberType;
    setSize = coordinatedSetSize;
    keyType = 1;
    setIdentityResolvingKey = setIdentityResolvingKeyValue;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof ExtendedGroupMessage) {
      ExtendedGroupMessage that = (ExtendedGroupMessage) obj;
      return this.memberType == that.memberType &&
          this.setSize == that.setSize &&
          this.keyType == that.keyType &&
          Arrays.equals(this.setIdentityResolvingKey, that.setIdentityResolvingKey);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.memberType;
    h$ *= 1000003;
    h$ ^= this.setSize;
    h$ *= 1000003;
    h$ ^= this.keyType;
    h$ *= 1000003;
    // Arrays.hashCode gives 0 for a null key, consistent with equals, where two null keys count as
    // equal.
    h$ ^= Arrays.hashCode(setIdentityResolvingKey);
    return h$;
  }

  @Override
  public final String toString() {
    // The data id is not a field; the constant 2 always prints as 0x02.
    return String.format(
        "ExtendedGroupMessage{dataId=%s, coordinatedSetMemberType=%s, coordinatedSetSize=%s, setIdentityResolvingKeyType=%s, setIdentityResolvingKeyValue=%s}",
        PairingResponse.formatByte((byte) 2),
        PairingResponse.formatByte(memberType),
        PairingResponse.formatByte(setSize),
        PairingResponse.formatByte(keyType),
        PairingResponse.formatBytes(setIdentityResolvingKey));
  }}
