/*
 * Checks ComponentFactory's EID math against the JDK's own crypto. The scalar r is AES of a
 * rotation block under the identity key, reduced mod the curve order. The EID is the x coordinate
 * of r·G on CURVE_DEFAULT (P-256, 32 bytes) or CURVE_TYPE_TWO (secp160r1, 20 bytes). The tests
 * then exercise DeviceId sessions from ComponentFactory.create, which map each EID back to its
 * component filter and time, and AdvertisedBeaconStateDecryptorImpl, which unmasks the last frame
 * byte with the last byte of SHA-256 of r. Every test uses the fixed EIK and DEVICE_TIME, so each
 * expected value is recomputed here instead of stored.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import javax.crypto.KeyAgreement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tag library's EID computation, its EID sessions and the decryption of advertised flags. */
@RunWith(RobolectricTestRunner.class)
public final class EidComputationTest {
    /**
     * 32 bytes, so the AES in the scalar test runs with a 256-bit key.
     */
    private static final ByteString EIK = ByteString.fromString(
        "0102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f20");
    /**
     * In seconds; clearing the low 10 bits gives the start of its 1024-second rotation period:
     * 1_700_000_000 & ~1023 = 1_699_999_744.
     */
    private static final long DEVICE_TIME = 1_700_000_000L;

    @Test
    public void p256EidIsTheXOfRTimesG() throws Exception {
        ByteString r = ComponentFactory.eidScalar(ComponentFactory.CURVE_DEFAULT, EIK, DEVICE_TIME);
        // The JDK's own P-256: ECDH of r with the generator gives the x coordinate of r·G.
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec("secp256r1"));
        ECParameterSpec p256 = parameters.getParameterSpec(ECParameterSpec.class);
        // Equal orders show that CURVE_DEFAULT's parameters share the order of the JDK's
        // secp256r1.
        assertEquals(p256.getOrder(), ((ECParameterSpec) ComponentFactory.CURVE_DEFAULT.prefix).getOrder());
        KeyFactory keys = KeyFactory.getInstance("EC");
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        // r is read as an unsigned big-endian integer, so a leading byte of 0x80 or more doesn't
        // make it negative.
        agreement.init(keys.generatePrivate(new ECPrivateKeySpec(new BigInteger(1, r.toByteArray()), p256)));
        // With the generator as the peer's public key, the shared secret is the x coordinate of
        // r·G, and generateSecret returns it as 32 bytes.
        agreement.doPhase(keys.generatePublic(new ECPublicKeySpec(p256.getGenerator(), p256)), true);

        ByteString eid = ComponentFactory.computeEid(ComponentFactory.CURVE_DEFAULT, EIK, DEVICE_TIME);

        assertArrayEquals(agreement.generateSecret(), eid.toByteArray());
    }

    @Test
    public void eidScalarIsTheAesOfTheRotationBlockModTheOrder() throws Exception {
        // K = 10 and the time with its low 10 bits cleared, after 11 bytes 0xFF and 11 bytes 0x00.
        int counter = (int) (DEVICE_TIME & ~1023L);
        // Layout: bytes 0–10 are 0xFF, byte 11 is K, bytes 12–15 hold the counter big-endian,
        // bytes 16–26 are zero, byte 27 is K, and bytes 28–31 repeat the counter.
        byte[] block = new byte[32];
        Arrays.fill(block, 0, 11, (byte) 0xff);
        block[11] = 10;
        block[12] = (byte) (counter >> 24);
        block[13] = (byte) (counter >> 16);
        block[14] = (byte) (counter >> 8);
        block[15] = (byte) counter;
        block[27] = 10;
        // Copies bytes 12–15 into 28–31, so the counter appears in both 16-byte halves.
        System.arraycopy(block, 12, block, 28, 4);
        // ECB without padding encrypts the 32 bytes as two separate 16-byte blocks, giving a
        // 32-byte result.
        javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(EIK.toByteArray(), "AES"));
        BigInteger order = ((ECParameterSpec) ComponentFactory.CURVE_TYPE_TWO.prefix).getOrder();
        // The 32-byte ciphertext, read unsigned, is reduced mod the order, which is what lets r
        // fit in the 20 bytes asserted below.
        BigInteger expected = new BigInteger(1, aes.doFinal(block)).mod(order);

        // 1_700_000_500 & ~1023 is still 1_699_999_744, because 500 + 256 = 756 < 1024. The time
        // falls in the period used for the block, so the scalars must match.
        ByteString r = ComponentFactory.eidScalar(ComponentFactory.CURVE_TYPE_TWO, EIK, DEVICE_TIME + 500);

        assertEquals(20, r.size());
        assertEquals(expected, new BigInteger(1, r.toByteArray()));
    }

    @Test
    public void secp160r1EidIsOnTheCurveAndRotatesEvery1024Seconds() {
        ECParameterSpec spec = (ECParameterSpec) ComponentFactory.CURVE_TYPE_TWO.prefix;
        // The field modulus p that the curve equation below is reduced by.
        BigInteger p = (BigInteger) ComponentFactory.CURVE_TYPE_TWO.prime;
        long periodStart = DEVICE_TIME & ~1023L;

        ByteString eid = ComponentFactory.computeEid(ComponentFactory.CURVE_TYPE_TWO, EIK, periodStart);

        assertEquals(20, eid.size());
        BigInteger x = new BigInteger(1, eid.toByteArray());
        // The right-hand side of y² = x³ + a·x + b, reduced mod p.
        BigInteger rhs = x.pow(3).add(spec.getCurve().getA().multiply(x)).add(spec.getCurve().getB()).mod(p);
        // x lies on the curve when its right-hand side is a square mod p (Euler's criterion).
        assertEquals(BigInteger.ONE, rhs.modPow(p.subtract(BigInteger.ONE).shiftRight(1), p));
        // periodStart + 1023 is the last second of the same period, so the EID is unchanged;
        // periodStart + 1024 opens the next period and must give a new EID.
        assertEquals(eid, ComponentFactory.computeEid(ComponentFactory.CURVE_TYPE_TWO, EIK, periodStart + 1023));
        assertNotEquals(eid, ComponentFactory.computeEid(ComponentFactory.CURVE_TYPE_TWO, EIK, periodStart + 1024));
    }

    @Test
    public void sessionResolvesEachEidToItsComponentsAndTime() {
        long now = System.currentTimeMillis() / 1000L;
        long offset = 5000L;
        // The session starts an hour ago. current is computed at the device time now - offset, and
        // timeForEid maps it back to about now, so offset is the gap between that device time and
        // this clock.
        DeviceId session = ComponentFactory.create(2, EIK,
            ComponentSet.of(ComponentCallbackInput.BOTH_BUDS, ComponentCallbackInput.RIGHT_BUD),
            now - 3600L, 7200, offset);
        // The right bud's EID is computed with its own component key, not with the EIK.
        ByteString current = ComponentFactory.computeEid(ComponentFactory.CURVE_TYPE_TWO,
            ComponentFactory.componentKey(EIK, ComponentCallbackInput.RIGHT_BUD), now - offset);

        assertTrue(session.getAllEids().contains(current));
        assertEquals(ComponentFilter.of(ComponentCallbackInput.RIGHT_BUD), session.componentForEid(current));
        // The delta of 1 allows a one-second difference from now.
        assertEquals(now, session.timeForEid(current), 1);
        // An EID of two hours ago lies more than the allowed minute away from now.
        ByteString old = ComponentFactory.computeEid(ComponentFactory.CURVE_TYPE_TWO,
            ComponentFactory.componentKey(EIK, ComponentCallbackInput.BOTH_BUDS), now - offset - 3000L);
        // old is computed 3000 s before current's device time, so it maps back about 3000 s before
        // now, far beyond 60.
        assertTrue(now - session.timeForEid(old) > 60);
        // Two components give two entries in the scan filter's map.
        assertEquals(2, session.toScanFilter().map.size());
    }

    @Test
    public void componentlessSessionHasOneFilter() {
        long now = System.currentTimeMillis() / 1000L;
        // With an empty component set and no offset, the EID is computed from the EIK itself, and
        // the session resolves it to the shared COMPONENTLESS filter.
        DeviceId session = ComponentFactory.create(3, EIK, ComponentSet.of(), now - 3600L, 7200, 0L);
        ByteString current = ComponentFactory.computeEid(ComponentFactory.CURVE_DEFAULT, EIK, now);

        ComponentFilter filter = session.componentForEid(current);

        assertSame(ComponentFilter.COMPONENTLESS, filter);
        assertTrue(filter.isSingleComponent());
        assertEquals(ComponentSet.of(DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED), filter.components());
        // A CURVE_DEFAULT EID is 32 bytes, against 20 for CURVE_TYPE_TWO.
        assertEquals(32, current.size());
    }

    @Test
    public void decryptorUnmasksBatteryAndUnwantedTrackingFlags() throws Exception {
        long deviceTime = DEVICE_TIME;
        ByteString eid = ComponentFactory.computeEid(ComponentFactory.CURVE_TYPE_TWO, EIK, deviceTime);
        byte[] r = ComponentFactory.eidScalar(ComponentFactory.CURVE_TYPE_TWO, EIK, deviceTime).toByteArray();
        // The last byte of this hash is the mask for the flags byte.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(r);
        // Flags 0x05: battery bits (1-2) = 2 (low), bit 0 = unwanted tracking protection on.
        byte[] frame = new byte[eid.size() + 2];
        frame[0] = 0x40;
        // The EID follows the first byte. The frame is one byte longer than header plus EID, and
        // that last byte carries the masked flags.
        System.arraycopy(eid.toByteArray(), 0, frame, 1, eid.size());
        // XOR with the mask; decrypt applies the same XOR to get 0x05 back.
        frame[frame.length - 1] = (byte) (0x05 ^ hash[hash.length - 1]);

        AdvertisedBeaconState state = new AdvertisedBeaconStateDecryptorImpl().decrypt(frame,
            ComponentFilter.COMPONENTLESS, eid, deviceTime + 30L, EIK, 30L, 2);

        assertEquals(new AdvertisedBeaconState(3, (byte) 0x05, true), state);
    }

    @Test
    public void decryptorUnmasksWithTheKeyOfTheFilteredCombination() throws Exception {
        ByteString key = ComponentFactory.componentKey(EIK, ComponentCallbackInput.RIGHT_BUD);
        ByteString eid = ComponentFactory.computeEid(ComponentFactory.CURVE_DEFAULT, key, DEVICE_TIME);
        byte[] r = ComponentFactory.eidScalar(ComponentFactory.CURVE_DEFAULT, key, DEVICE_TIME).toByteArray();
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(r);
        // Flags 0x06: battery bits = 3 (critical), unwanted tracking protection off.
        byte[] frame = new byte[eid.size() + 2];
        // Only the masked flags byte is filled in; the header and EID bytes stay zero, and the
        // test still expects 0x06 back.
        frame[frame.length - 1] = (byte) (0x06 ^ hash[hash.length - 1]);

        // The filter names the right bud, so the mask must come from r under that bud's component
        // key, the key that eid and r were made with above.
        AdvertisedBeaconState state = new AdvertisedBeaconStateDecryptorImpl().decrypt(frame,
            ComponentFilter.of(ComponentCallbackInput.RIGHT_BUD), eid, DEVICE_TIME, EIK, 0L, 3);

        assertEquals(new AdvertisedBeaconState(4, (byte) 0x06, false), state);
    }

    @Test
    public void decryptorGivesTheDefaultStateForAFrameOfAnotherLength() {
        ByteString eid = ComponentFactory.computeEid(ComponentFactory.CURVE_TYPE_TWO, EIK, DEVICE_TIME);

        // A frame exactly eid.size() long has no room for a flags byte, and the expected result is
        // the default state with flags 0.
        AdvertisedBeaconState state = new AdvertisedBeaconStateDecryptorImpl().decrypt(new byte[eid.size()],
            ComponentFilter.COMPONENTLESS, eid, DEVICE_TIME, EIK, 0L, 2);

        assertEquals(new AdvertisedBeaconState(1, (byte) 0, false), state);
    }

    @Test
    public void unwantedTrackingKeyIsTheTruncatedHashOfEikAndThree() throws Exception {
        // copyOf extends the 32-byte EIK to 33 bytes, and the added last byte is set to 3.
        byte[] input = Arrays.copyOf(EIK.toByteArray(), 33);
        input[32] = 3;
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(input);

        // deriveKey must give the first 8 bytes of that hash.
        assertArrayEquals(Arrays.copyOf(hash, 8), EddystoneHashing.deriveKey(EIK).toByteArray());
    }
}
