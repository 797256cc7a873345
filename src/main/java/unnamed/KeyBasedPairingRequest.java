/*
 * Key-based pairing request built from a flag byte and a six-byte verification code, encoded as
 * one 16-byte block. encode fills the block with random bytes, then writes 0 at byte 0, the flag
 * at byte 1 and the code at bytes 2 to 7, so bytes 8 to 15 stay random on each call. Equality and
 * hashing also include a seeker address, which the constructor always sets to null.
 */
package unnamed;

import java.util.Arrays;

public final class KeyBasedPairingRequest {
  private final byte flag;
  private final byte[] verificationCode;
  private final byte[] seekerAddress;

  public KeyBasedPairingRequest(byte flag, byte[] verificationCode) {
    this.flag = flag;
    this.verificationCode = verificationCode;
    // No seeker address is carried by this request.
    seekerAddress = null;
  }

  public byte[] encode() throws FastPairException {
    byte[] requestBytes = new byte[16];
    FastPairSpecUtils.fillRandom(requestBytes);
    requestBytes[0] = 0;
    requestBytes[1] = flag;
    // A null verification code throws NullPointerException here.
    int verificationCodeLength = this.verificationCode.length;
    // The check runs after the random fill but before the copy, so a bad code returns no block; a
    // five-byte code throws with value=5.
    if (verificationCodeLength != 6) {
      throw new FastPairException(
          "FastPairKeyBasedPairingSpec: BaseRequest: encodeRequest: unexpected verification code"
              + " length, value=%s",
          verificationCodeLength);
    }
    System.arraycopy(this.verificationCode, 0, requestBytes, 2, 6);
    return requestBytes;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof KeyBasedPairingRequest) {
      KeyBasedPairingRequest that = (KeyBasedPairingRequest) obj;
      return this.flag == that.flag &&
          Arrays.equals(this.verificationCode, that.verificationCode) &&
          Arrays.equals(this.seekerAddress, that.seekerAddress);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.flag;
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(verificationCode);
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(seekerAddress);
    return h$;
  }

  @Override
  public String toString() {
    // The seeker address prints as the fixed text none, since the constructor leaves it null.
    return String.format(
        "KeyBasedPairingRequest{flag=%s, verificationCode=%s, seekerAddress=%s}",
        PairingResponse.formatByte(flag),
        PairingResponse.formatBytes(verificationCode),
        "none");}

  public KeyBasedPairingRequest() {
    throw null;
  }
}
