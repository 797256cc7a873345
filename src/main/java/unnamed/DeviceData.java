/*
 * Value type holding a device address and an account key in two final fields, both required, with
 * equality and hashing based on both.
 */
package unnamed;

public final class DeviceData {
  public final String address;
  public final ByteString accountKey;

  public DeviceData(String address, ByteString accountKey) {
    // A null in either field fails with a NullPointerException naming that field, and address is
    // checked first.
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    if (accountKey == null) {
      throw new NullPointerException("Null accountKey");
    }
    this.accountKey = accountKey;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof DeviceData) {
      DeviceData other = (DeviceData) obj;
      return this.address.equals(other.address) && this.accountKey.equals(other.accountKey);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Example: an address hash of 0 gives i = 1000003, and i * 1000003 wraps in int arithmetic to
    // -721379959, which is then XORed with the key's hash.
    int i = this.address.hashCode() ^ 1000003;
    return this.accountKey.hashCode() ^ (i * 1000003);
  }

  @Override
  public final String toString() {
    String key = this.accountKey.toString();
    return "DeviceData{address=" + this.address + ", accountKey=" + key + "}";
  }

  public DeviceData() {
    // Throwing null raises NullPointerException, so this constructor can never complete.
    throw null;
  }
}
