/*
 * Contract for turning advertisement bytes plus key material and timing values into an
 * AdvertisedBeaconState.
 */
package unnamed;

public interface AdvertisedBeaconStateDecryptor {
    AdvertisedBeaconState decrypt(byte[] bArr, ComponentFilter componentFilter, ByteString byteString, Long l, ByteString byteString2, long j, int i);
}
