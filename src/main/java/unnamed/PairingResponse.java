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

  public final boolean isFlagSet() {
    return ByteUtils.hasFlag(flags);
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
    String flagText = ByteUtils.formatByte(flags);
    String addressText = ByteUtils.formatBytes(address);
    int unusedSizeHint = ImmutableList.d;
    ImmutableListBuilder builder = new ImmutableListBuilder();
    // Each address is formatted separately so the list prints readable bytes, not array
    // identities.
    Iterator iterator = addressList.listIterator();
    while (iterator.hasNext()) {
      builder.add(ByteUtils.formatBytes((byte[]) iterator.next()));
    }
    return String.format("Response{flag=%s, address=%s, addressList=%s}",
        flagText,
        addressText,
        builder.build());}

  public PairingResponse() {
    throw null;
  }
}
