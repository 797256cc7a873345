package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Pairing response carrying a type, flags, an address and a list of extra addresses.
 */
public final class PairingResponse {
  public final byte type;
  private final byte flags;
  public final byte[] address;
  private final ImmutableList<byte[]> addressList;

  public PairingResponse(byte type, byte flags, byte[] address, ImmutableList<byte[]> addressList) {
    this.type = type;
    this.flags = flags;
    this.address = address;
    this.addressList = addressList;
  }

  /**
   * Parses a decrypted key-based pairing response. Type 0x01 carries the provider's address in
   * bytes 1 to 6. Type 0x02 (extended) carries flags in byte 1, the number of addresses in byte 2
   * and the addresses from byte 3, six bytes each; the first is the primary address.
   */
  public static PairingResponse fromBytes(byte[] message) throws FastPairException {
    if (message == null || message.length != 16) {
      throw new FastPairException("PairingResponse: unexpected response length");
    }
    byte type = message[0];
    if (type == 0x01) {
      return new PairingResponse(
          type, (byte) 0, Arrays.copyOfRange(message, 1, 7), ImmutableList.of());
    }
    if (type == 0x02) {
      int count = message[2] & 0xFF;
      if (count < 1 || 3 + count * 6 > message.length) {
        throw new FastPairException("PairingResponse: invalid address count %s", count);
      }
      ImmutableListBuilder others = new ImmutableListBuilder();
      for (int i = 1; i < count; i++) {
        others.add(Arrays.copyOfRange(message, 3 + i * 6, 9 + i * 6));
      }
      return new PairingResponse(type, message[1], Arrays.copyOfRange(message, 3, 9), others.build());
    }
    throw new FastPairException("PairingResponse: unknown response type %s", type);
  }

  /** Extended-response flag bit 1 (0x40, counting from the most significant bit): the provider prefers LE bonding. */
  public static boolean prefersLeBonding(byte flags) {
    return (flags & 0x40) != 0;
  }

  /** Extended-response flag bit 2 (0x20): the provider supports only LE. */
  public static boolean isLeOnly(byte flags) {
    return (flags & 0x20) != 0;
  }

  /** Same as {@link #prefersLeBonding}, the flag that makes the seeker bond over LE. */
  public static boolean hasFlag(byte flags) {
    return prefersLeBonding(flags);
  }

  /** A byte as 0x-prefixed hex. */
  public static String formatByte(byte value) {
    return String.format("0x%02X", value);
  }

  /** Bytes as hex, "null" for null. */
  public static String formatBytes(byte[] value) {
    return value == null ? "null" : BluetoothAddressUtils.toHex(value);
  }

  public final boolean isFlagSet() {
    return hasFlag(flags);
  }

  @Override

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PairingResponse) {
      PairingResponse that = (PairingResponse) o;
      return this.type == that.type &&
          this.flags == that.flags &&
          Arrays.equals(this.address, that.address) &&
          CollectionUtils.equal(this.addressList, that.addressList);
    }
    return false;
  }

  @Override

  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type;
    h$ *= 1000003;
    h$ ^= this.flags;
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(address);
    h$ *= 1000003;
    // addressList must be non-null here, or hashCode throws.
    h$ ^= addressList.hashCode();
    return h$;
  }

  @Override

  public String toString() {
    String flagText = formatByte(flags);
    String addressText = formatBytes(address);
    int unusedSizeHint = ImmutableList.d;
    ImmutableListBuilder builder = new ImmutableListBuilder();
    // Each address is formatted separately so the list prints readable bytes, not array
    // identities.
    Iterator iterator = addressList.listIterator();
    while (iterator.hasNext()) {
      builder.add(formatBytes((byte[]) iterator.next()));
    }
    return String.format("Response{flag=%s, address=%s, addressList=%s}",
        flagText,
        addressText,
        builder.build());}

  public PairingResponse() {
    throw null;
  }
}
