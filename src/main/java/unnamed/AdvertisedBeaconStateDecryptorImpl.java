/*
 * Recovers a beacon's state from the last byte of an advertisement by XORing it with a one-byte
 * mask. The mask comes from AES-encrypting salt and counter blocks under a 32-byte key, reducing
 * the result modulo a curve order and taking the last SHA-256 byte. Masks are cached per key in a
 * 20-entry LRU and reused while the advertised eid is unchanged. Input whose length is not the eid
 * size plus two yields a fixed default state.
 */
package unnamed;

import android.util.LruCache;

import java.math.BigInteger;
import java.security.spec.ECParameterSpec;

public final class AdvertisedBeaconStateDecryptorImpl implements AdvertisedBeaconStateDecryptor {
    /**
     * Battery code 1 (UNKNOWN), flags 0 and tracking mode off; the builder supplies the flags
     * default.
     */
    private static final AdvertisedBeaconState DEFAULT_STATE;
    private static final ConnectionLogger LOGGER = ConnectionLogger.forName("com/google/android/libraries/spot/ble/AdvertisedBeaconStateDecryptorImpl");
    /**
     * Maps a derived key to the eid and mask computed for it; lookup and store happen under one
     * lock on the cache itself.
     */
    final LruCache cache = new LruCache<>(20);

    static {
        AdvertisedBeaconStateBuilder builder = AdvertisedBeaconState.builder();
        builder.batteryLevel = 1;
        builder.setUnwantedTrackingModeEnabled(false);
        DEFAULT_STATE = builder.build();
    }

    @Override
    public final AdvertisedBeaconState decrypt(byte[] bArr, ComponentFilter componentFilter, ByteString eid, Long l, ByteString fallbackKey, long j, int i) {
        byte b;
        // For example, a 20-byte eid requires a 22-byte advertisement; any other length skips
        // decoding entirely.
        if (bArr.length != eid.size() + 2) {
            return DEFAULT_STATE;
        }
        OptionalValue optionalValue = componentFilter.key;
        byte[] bArr2 = ComponentFactory.SALT;
        // With a component in the filter, the key is derived from fallbackKey and that component;
        // otherwise fallbackKey is used unchanged.
        ByteString byteString3 = (ByteString) optionalValue.transform(combination -> ComponentFactory.componentKey(fallbackKey, (ComponentCallbackInput) combination)).orElse(fallbackKey);
        synchronized (this.cache) {
            EidAndHashedFlagsMask eidAndHashedFlagsMask = (EidAndHashedFlagsMask) this.cache.get(byteString3);
            // The crypto runs on a cache miss or when the key's eid has changed; a hit with the
            // same eid reuses the stored mask.
            if (eidAndHashedFlagsMask == null || !eidAndHashedFlagsMask.eid.equals(eid)) {
                // For example, l = 10000 and j = 1000 give 9000, which rounds down to 8192 and is
                // encoded as bytes 00 00 20 00.
                long longValue = l - j;
                // Argument 2 selects CURVE_TYPE_TWO, and every other value selects CURVE_DEFAULT.
                CurveArithmetic curveArithmetic = i == 2 ? ComponentFactory.CURVE_TYPE_TWO : ComponentFactory.CURVE_DEFAULT;
                // Throws IllegalArgumentException unless the chosen key is exactly 32 bytes.
                Preconditions.checkArgument(byteString3.size() == 32);
                Preconditions.checkArgument(true);
                byte[] marker = {10};
                // Counter rounded down to a multiple of 1024, big-endian
                int counter = (int) longValue >>> 10 << 10;
                byte[] counterBytes = {(byte) (counter >> 24), (byte) (counter >> 16), (byte) (counter >> 8), (byte) counter};
                byte[] aesEncryptBlocks = Crypto.aesEncryptBlocks(byteString3, ByteString.copyOf(Preconditions.concat(ComponentFactory.SALT, marker, counterBytes, ComponentFactory.INFO, marker, counterBytes))).toByteArray();
                // The signum 1 makes the AES output a non-negative number before it is reduced
                // modulo the curve order and passed through normalizeLength.
                ByteString sha256 = Crypto.sha256(curveArithmetic.normalizeLength(ByteString.copyOf(new BigInteger(1, aesEncryptBlocks).mod(((ECParameterSpec) curveArithmetic.prefix).getOrder()).toByteArray())));
                b = sha256.byteAt(sha256.size() - 1);
                if (eid == null) {
                    throw new NullPointerException("Null eid");
                }
                this.cache.put(byteString3, new EidAndHashedFlagsMask(eid, b));
            } else {
                b = eidAndHashedFlagsMask.hashedFlagMask;
            }
        }
        int length2 = bArr.length - 1;
        // Only the low three bits carry state, so any of the top five bits (0xF8) is logged as a
        // warning but decoding still continues.
        byte b4 = (byte) (bArr[length2] ^ b);
        if ((b4 & 248) != 0) {
            LOGGER.atWarning().withTag(LogTagHolder.TAG, 284).at("com/google/android/libraries/spot/ble/AdvertisedBeaconStateDecryptorImpl", "decryptAdvertisedBeaconState", 106, "AdvertisedBeaconStateDecryptorImpl.java").warn("Unexpected decrypted flags: 0x%2X", b4);
        }
        int i2 = b4 >>> 1;
        AdvertisedBeaconStateBuilder builder = AdvertisedBeaconState.builder();
        int i3 = i2 & 3;
        // Bits 1 and 2 map 0 to 1, 1 to 2, 2 to 3 and 3 to 4. For example, a decoded 0x05 gives (5
        // >>> 1) & 3 = 2, so battery code 3 (LOW), and bit 0 sets tracking mode on.
        builder.batteryLevel = i3 != 1 ? i3 != 2 ? i3 != 3 ? 1 : 4 : 3 : 2;
        builder.setUnwantedTrackingModeEnabled(1 == (b4 & 1));
        // The whole decoded byte is kept, including the bits already split out above.
        builder.setUnhashedFlags(b4);
        return builder.build();
    }
}
