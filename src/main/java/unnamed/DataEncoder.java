/*
 * Builds the encrypted key-based pairing request and the shared secret that later messages use.
 * encryptRequest picks the key mode by length, calls ecdh for the public-key mode, and wraps any
 * crypto failure in FastPairException. ecdh rebuilds the provider's point on P-256, runs ECDH with
 * a fresh key pair, and returns the truncated hash together with the seeker's raw public key.
 */
package unnamed;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

/** Encrypts key-based pairing requests for the provider. */
public final class DataEncoder {

    private DataEncoder() {
    }

    /**
     * Encrypts the request. A 16-byte key is an account key and is the shared secret itself. A
     * 64-byte key is the provider's anti-spoofing public key (X then Y of a P-256 point): a new
     * seeker key pair is made, the shared secret is the first 16 bytes of SHA-256 of the ECDH
     * secret, and the seeker's 64-byte public key is appended to the encrypted request.
     */
    public static SharedSecretResult encryptRequest(byte[] key, KeyBasedPairingRequest request)
            throws FastPairException {
        try {
            // Length alone selects the mode: a 16-byte key skips ECDH, a 64-byte key goes through
            // ECDH, and any other length, such as 65, throws before any crypto runs.
            if (key.length == 16) {
                return new SharedSecretResult(key, FastPairSpecUtils.encrypt(key, request.encode()));
            }
            if (key.length != 64) {
                throw new FastPairException("DataEncoder: unexpected key length %s", key.length);
            }
            EcdhKeys keys = ecdh(key);
            byte[] encrypted = FastPairSpecUtils.encrypt(keys.sharedSecret, request.encode());
            // Copying into a longer array leaves zero bytes at the end, which the next arraycopy
            // fills with the 64-byte public key; e.g. a 16-byte ciphertext gives an 80-byte
            // packet.
            byte[] packet = Arrays.copyOf(encrypted, encrypted.length + keys.publicKey.length);
            System.arraycopy(keys.publicKey, 0, packet, encrypted.length, keys.publicKey.length);
            return new SharedSecretResult(keys.sharedSecret, packet);
        } catch (GeneralSecurityException e) {
            // Every checked crypto failure, from parsing the point to the key agreement, is
            // reported as this one FastPairException with its cause kept.
            throw new FastPairException("DataEncoder: failed to encrypt the request", e);
        }
    }

    /** Makes a seeker key pair and the 16-byte shared secret with the provider's public key. */
    static EcdhKeys ecdh(byte[] remotePublicKey) throws GeneralSecurityException {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        // The curve parameters come from the named secp256r1 spec, so the remote key and the new
        // key pair share one curve.
        parameters.init(new ECGenParameterSpec("secp256r1"));
        ECParameterSpec curve = parameters.getParameterSpec(ECParameterSpec.class);
        // Signum 1 reads each 32-byte half as unsigned, so a leading byte of 0x80 or more is not
        // taken as negative.
        ECPoint point = new ECPoint(
                new BigInteger(1, Arrays.copyOfRange(remotePublicKey, 0, 32)),
                new BigInteger(1, Arrays.copyOfRange(remotePublicKey, 32, 64)));
        PublicKey remote = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, curve));

        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(curve);
        KeyPair local = generator.generateKeyPair();
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(local.getPrivate());
        agreement.doPhase(remote, true);
        // Hashes the raw ECDH secret with SHA-256, and only its first 16 bytes are returned as the
        // shared secret.
        byte[] secret = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());

        ECPoint own = ((ECPublicKey) local.getPublic()).getW();
        // The seeker key is sent as fixed-width X then Y, 32 bytes each, the same layout as the
        // provider's key.
        byte[] publicKey = new byte[64];
        copyUnsigned(own.getAffineX(), publicKey, 0);
        copyUnsigned(own.getAffineY(), publicKey, 32);
        return new EcdhKeys(Arrays.copyOf(secret, 16), publicKey);
    }

    private static void copyUnsigned(BigInteger value, byte[] out, int offset) {
        // toByteArray may add a leading sign byte, giving 33 bytes, or be shorter than 32. Copying
        // the last (at most 32) bytes right-aligned handles both; e.g. a 31-byte value lands at
        // offset+1 after a zero byte.
        byte[] bytes = value.toByteArray();
        int length = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - length, out, offset + 32 - length, length);
    }
}
