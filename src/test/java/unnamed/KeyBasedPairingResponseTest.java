/*
 * Plain JUnit tests, with no Robolectric, for DataEncoder.encryptRequest, FastPairSpecUtils
 * encrypt and decrypt, and PairingResponse.fromBytes. The first test plays the provider with JCA:
 * it hands a fresh secp256r1 public key to encryptRequest, redoes ECDH with the seeker key found
 * in the packet, and checks that both sides derived the same 16-byte secret before trading a
 * response. The other two use a 16-byte account key as the key itself. The last shows that a
 * response decrypted under the wrong key is rejected.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

import org.junit.Test;

/**
 * The key-based pairing exchange as the seeker side computes it: the request encrypted with the
 * secret shared through ECDH with the provider's anti-spoofing key, and the provider's encrypted
 * response decrypted and parsed.
 */
public final class KeyBasedPairingResponseTest {
    /**
     * Expected back in bytes 2 to 7 of the decrypted request.
     */
    private static final byte[] SEEKER_ADDRESS = {0x11, 0x22, 0x33, 0x44, 0x55, 0x66};
    /**
     * Bytes above 0x7F need (byte) casts; this address fills the provider side of both responses.
     */
    private static final byte[] PROVIDER_ADDRESS = {(byte) 0xA1, (byte) 0xB2, (byte) 0xC3, 0x04, 0x05, 0x06};

    @Test
    public void antiSpoofingKeyRequest_providerDerivesSameSecret_andExtendedResponseParses()
            throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair provider = generator.generateKeyPair();
        byte[] antiSpoofingPublicKey = rawPublicKey((ECPublicKey) provider.getPublic());

        SharedSecretResult result = DataEncoder.encryptRequest(
                antiSpoofingPublicKey, new KeyBasedPairingRequest((byte) 0x40, SEEKER_ADDRESS));
        byte[] packet = (byte[]) result.request;
        // 80 bytes are one 16-byte encrypted block followed by the 64-byte seeker public key,
        // which the split at 16 below relies on.
        assertEquals(80, packet.length);

        // Provider: ECDH with the seeker's public key that follows the encrypted block.
        byte[] seekerKey = Arrays.copyOfRange(packet, 16, 80);
        ECPublicKey providerPublic = (ECPublicKey) provider.getPublic();
        // BigInteger(1, ...) reads each 32-byte half as unsigned, so a coordinate whose top bit is
        // set is not taken as negative.
        ECPoint point = new ECPoint(new BigInteger(1, Arrays.copyOfRange(seekerKey, 0, 32)),
                new BigInteger(1, Arrays.copyOfRange(seekerKey, 32, 64)));
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(provider.getPrivate());
        // The seeker's point is rebuilt with the provider key's curve parameters, since both keys
        // must lie on secp256r1 for the agreement.
        agreement.doPhase(KeyFactory.getInstance("EC")
                .generatePublic(new ECPublicKeySpec(point, providerPublic.getParams())), true);
        // Secret = first 16 bytes of SHA-256 over the ECDH output; it must equal the secret
        // encryptRequest returned.
        byte[] providerSecret = Arrays.copyOf(
                MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret()), 16);
        assertArrayEquals(providerSecret, (byte[]) result.secret);

        // Only the first 16 bytes are the encrypted request: byte 0 is 0x00, byte 1 the 0x40 flags
        // given to KeyBasedPairingRequest, and bytes 2 to 7 the seeker address.
        byte[] request = FastPairSpecUtils.decrypt(providerSecret, Arrays.copyOf(packet, 16));
        assertEquals(0x00, request[0]);
        assertEquals(0x40, request[1]);
        assertArrayEquals(SEEKER_ADDRESS, Arrays.copyOfRange(request, 2, 8));

        // Extended response: type 2, flags "prefers LE bonding", one address, salt.
        byte[] response = new byte[16];
        response[0] = 0x02;
        response[1] = 0x40;
        response[2] = 1;
        System.arraycopy(PROVIDER_ADDRESS, 0, response, 3, 6);
        byte[] encrypted = FastPairSpecUtils.encrypt(providerSecret, response);

        // Decrypting with the seeker's own secret rather than providerSecret is what shows both
        // ends agree.
        PairingResponse parsed =
                PairingResponse.fromBytes(FastPairSpecUtils.decrypt((byte[]) result.secret, encrypted));
        assertEquals(2, parsed.type);
        assertArrayEquals(PROVIDER_ADDRESS, parsed.address);
        // Flag byte 0x40 makes isFlagSet true; the basic response below leaves it zero and expects
        // false.
        assertTrue(parsed.isFlagSet());
    }

    @Test
    public void accountKeyRequest_basicResponseCarriesProviderAddressWithoutFlags() throws Exception {
        byte[] accountKey = new byte[16];
        accountKey[0] = 0x04;
        accountKey[15] = 0x7F;
        SharedSecretResult result = DataEncoder.encryptRequest(
                accountKey, new KeyBasedPairingRequest((byte) 0, SEEKER_ADDRESS));
        // An account key comes back unchanged as first, and second is a single 16-byte block,
        // unlike the 80-byte anti-spoofing packet.
        assertArrayEquals(accountKey, (byte[]) result.first);
        assertEquals(16, ((byte[]) result.second).length);

        byte[] response = new byte[16];
        // Basic layout: byte 0 is 0x01, the address takes bytes 1 to 6, and the rest stay zero.
        response[0] = 0x01;
        System.arraycopy(PROVIDER_ADDRESS, 0, response, 1, 6);
        PairingResponse parsed = PairingResponse.fromBytes(
                FastPairSpecUtils.decrypt(accountKey, FastPairSpecUtils.encrypt(accountKey, response)));

        assertEquals(1, parsed.type);
        assertArrayEquals(PROVIDER_ADDRESS, parsed.address);
        assertFalse(parsed.isFlagSet());
    }

    @Test
    public void responseEncryptedWithAnotherKey_doesNotParse() throws Exception {
        byte[] accountKey = new byte[16];
        Arrays.fill(accountKey, (byte) 0x21);
        byte[] otherKey = new byte[16];
        Arrays.fill(otherKey, (byte) 0x5A);
        byte[] response = new byte[16];
        response[0] = 0x01;
        System.arraycopy(PROVIDER_ADDRESS, 0, response, 1, 6);

        // Encrypting under otherKey and decrypting under accountKey yields bytes unrelated to the
        // response, which fromBytes must refuse with FastPairException.
        byte[] wrong = FastPairSpecUtils.decrypt(accountKey, FastPairSpecUtils.encrypt(otherKey, response));

        assertThrows(FastPairException.class, () -> PairingResponse.fromBytes(wrong));
    }

    /**
     * 64 bytes: X as 32 big-endian bytes, then Y.
     */
    private static byte[] rawPublicKey(ECPublicKey key) {
        byte[] raw = new byte[64];
        copy(key.getW().getAffineX(), raw, 0);
        copy(key.getW().getAffineY(), raw, 32);
        return raw;
    }

    private static void copy(BigInteger value, byte[] out, int offset) {
        // toByteArray can give 33 bytes (a leading zero sign byte) or fewer than 32; copying the
        // last min(length, 32) bytes right-aligned drops the sign byte or zero-pads on the left.
        // For example, 33 bytes copy bytes 1 to 32 to offset, and 31 bytes land at offset+1.
        byte[] bytes = value.toByteArray();
        int length = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - length, out, offset + 32 - length, length);
    }
}
