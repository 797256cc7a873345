/*
 * Pair of an ECDH shared secret and public key; equals and hashCode compare the arrays by content
 * rather than by reference, and toString prints both arrays element by element.
 */
package unnamed;

import java.util.Arrays;

public final class EcdhKeys {
  public final byte[] sharedSecret;
  public final byte[] publicKey;

  public EcdhKeys(byte[] sharedSecret, byte[] publicKey) {
    // Both arrays are kept as passed, so a caller changing them later changes this object too.
    this.sharedSecret = sharedSecret;
    this.publicKey = publicKey;
  }

  @Override

  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof EcdhKeys) {
      EcdhKeys that = (EcdhKeys) obj;
      return Arrays.equals(this.sharedSecret, that.sharedSecret) && Arrays.equals(
          this.publicKey, that.publicKey);
    }
    return false;
  }

  @Override

  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Content hashes keep hashCode consistent with the content-based equals.
    h$ ^= Arrays.hashCode(sharedSecret);
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(publicKey);
    return h$;
  }

  @Override

  public String toString() {
    return "EcdhKeys{sharedSecret=" + Arrays.toString(sharedSecret) + ", publicKey=" + Arrays.toString(publicKey) + "}";
  }

  public EcdhKeys() {
    throw null;
  }
}
