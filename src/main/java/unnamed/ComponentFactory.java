/*
 * Derives the EIDs a locator tag broadcasts from its EIK and its clock. eidScalar turns the
 * rotation counter into an AES-based scalar reduced mod the curve order, and computeEid multiplies
 * the generator by it and keeps x. componentKey gives each component combination its own EIK via
 * HMAC. create walks every 1024-second rotation across a phone-time window and maps each EID to
 * its combination and phone start time, while get only builds a fresh ListenerRegistry.
 */
package unnamed;

import java.math.BigInteger;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The EID computation of locator tags (the curves, the AES input block around the rotation
 * counter, the per-combination keys) and the EID session of a time window built from it; as a
 * graph provider (kind 5) it gives the registry of scan results seen by the tag library.
 */
public final class ComponentFactory implements Factory {
    /** Rotation exponent K: an EID lasts 2^10 = 1024 s. */
    public static final int ROTATION_EXPONENT = 10;
    /** The 11 bytes before the first K and counter of the AES input block. */
    public static final byte[] SALT = filled(11, (byte) 0xff);
    /** The 11 bytes before the second K and counter of the AES input block. */
    public static final byte[] INFO = filled(11, (byte) 0);
    /** The factor of the point doubling; the curves here have a = -3. */
    public static final BigInteger CURVE_A = BigInteger.valueOf(3);
    /**
     * secp160r1 (20-byte EIDs): the curve of encryption scheme 2, CURVE_DEFAULT_SECP160R1, which
     * the tag reports as elliptic-curve byte 0.
     */
    public static final CurveArithmetic CURVE_TYPE_TWO = new CurveArithmetic(curve(
        "ffffffffffffffffffffffffffffffff7fffffff",
        "1c97befc54bd7a8b65acf89f81d4d4adc565fa45",
        "4a96b5688ef573284664698968c38bb913cbfc82",
        "23a628553168947d59dcc912042351377ac5fb32",
        "0100000000000000000001f4c8f927aed3ca752257"), 20);
    /**
     * secp256r1 (32-byte EIDs): the curve of every other scheme, that is scheme 3, CURVE_SECP256R1
     * (elliptic-curve byte 1).
     */
    public static final CurveArithmetic CURVE_DEFAULT = new CurveArithmetic(curve(
        "ffffffff00000001000000000000000000000000ffffffffffffffffffffffff",
        "5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b",
        "6b17d1f2e12c4247f8bce6e563a440f277037d812deb33a0f4a13945d898c296",
        "4fe342e2fe1a7f9b8ee7eb4a7c0f9e162bce33576b315ececbb6406837bf51f5",
        "ffffffff00000000ffffffffffffffffbce6faada7179e84f3b9cac2fc632551"), 32);

    /**
     * The graph passes the device status, executor and BLE config providers and kind 5; the
     * registry of scan results needs none of them.
     */
    public ComponentFactory(DependencyProvider deviceStatusProvider, DependencyProvider executorProvider,
            DependencyProvider bleConfigProvider, int kind) {
    }

    /**
     * Each call returns a new registry instance; none is cached here.
     */
    @Override
    public final Object get() {
        return new ListenerRegistry();
    }

    private static byte[] filled(int length, byte value) {
        byte[] bytes = new byte[length];
        java.util.Arrays.fill(bytes, value);
        return bytes;
    }

    private static ECParameterSpec curve(String p, String b, String gx, String gy, String n) {
        BigInteger prime = new BigInteger(p, 16);
        // EllipticCurve takes a as a field element, so a = -3 is given as p - 3, the same value
        // mod p; cofactor 1 is passed below.
        EllipticCurve curve = new EllipticCurve(new ECFieldFp(prime), prime.subtract(CURVE_A),
            new BigInteger(b, 16));
        return new ECParameterSpec(curve, new ECPoint(new BigInteger(gx, 16), new BigInteger(gy, 16)),
            new BigInteger(n, 16), 1);
    }

    /** The curve of an encryption scheme, chosen as the beacon-state decryption chooses it. */
    public static CurveArithmetic curveFor(int encryptionScheme) {
        // Every scheme but 2, unknown ones included, gets the 32-byte curve.
        return encryptionScheme == 2 ? CURVE_TYPE_TWO : CURVE_DEFAULT;
    }

    /**
     * The EIK of one combination of components of a tag: HMAC-SHA256 of the tag's EIK over the
     * combination's code.
     */
    public static ByteString componentKey(ByteString eik, ComponentCallbackInput combination) {
        return Crypto.hmacSha256(eik, ByteString.copyOf(new byte[] {combination.code}));
    }

    /**
     * The scalar r of the EID at a device time: the AES-256 encryption under the EIK of the block
     * SALT | K | counter | INFO | K | counter (counter = the time with its low K bits cleared), as
     * a number mod the curve order, in the curve's length.
     */
    public static ByteString eidScalar(CurveArithmetic curve, ByteString eik, long deviceSeconds) {
        // The cast binds before the shifts, so only the low 32 bits of the time are used; clearing
        // the low 10 bits rounds down to the rotation start, so 5000 gives 4096.
        int counter = (int) deviceSeconds >>> ROTATION_EXPONENT << ROTATION_EXPONENT;
        byte[] k = {(byte) ROTATION_EXPONENT};
        // Counter bytes are big-endian: 4096 becomes 00 00 10 00.
        byte[] counterBytes = {(byte) (counter >> 24), (byte) (counter >> 16), (byte) (counter >> 8), (byte) counter};
        // 11 + 1 + 4 + 11 + 1 + 4 = 32 bytes, exactly two AES blocks.
        byte[] block = Preconditions.concat(SALT, k, counterBytes, INFO, k, counterBytes);
        BigInteger order = ((ECParameterSpec) curve.prefix).getOrder();
        // The ciphertext is read as an unsigned number, so a set top bit does not make it negative
        // before the reduction.
        BigInteger r = new BigInteger(1, Crypto.aesEncryptBlocks(eik, ByteString.copyOf(block)).toByteArray()).mod(order);
        // toByteArray may add a sign byte or drop leading zeros, which is why the result is fitted
        // to the curve length.
        return curve.normalizeLength(ByteString.copyOf(r.toByteArray()));
    }

    /** The EID at a device time: the x coordinate of r·G, in the curve's length. */
    public static ByteString computeEid(CurveArithmetic curve, ByteString eik, long deviceSeconds) {
        ByteString scalar = eidScalar(curve, eik, deviceSeconds);
        ECParameterSpec spec = (ECParameterSpec) curve.prefix;
        BigInteger prime = (BigInteger) curve.prime;
        // 4-bit fixed window: a table of 0·G .. 15·G, then per nibble four doublings and one add.
        JacobianPoint[] table = new JacobianPoint[16];
        table[0] = JacobianPoint.POINT_AT_INFINITY;
        table[1] = JacobianPoint.fromAffine(spec.getGenerator());
        // Entry i is entry i−1 plus G, so the table is filled by 14 additions.
        for (int i = 2; i < 16; i++) {
            table[i] = curve.add2(table[i - 1], table[1]);
        }
        JacobianPoint point = JacobianPoint.POINT_AT_INFINITY;
        // Each nibble multiplies the running point by 16 and adds its table entry, high nibble
        // first: scalar byte 0x2A gives 2G, then 16·2G + 10G = 42G.
        for (byte b : scalar.toByteArray()) {
            point = curve.add2(curve.doubleFourTimes(point), table[(b >> 4) & 15]);
            point = curve.add2(curve.doubleFourTimes(point), table[b & 15]);
        }
        // Only the affine x coordinate, converted with the field prime, forms the EID; y is
        // discarded.
        BigInteger x = point.toAffine(prime).getAffineX();
        return curve.normalizeLength(ByteString.copyOf(x.toByteArray()));
    }

    /**
     * The EID session of a tag over a window of phone time: every EID that the tag advertises from
     * startSeconds for windowSeconds, for each combination of components (or the componentless
     * EID when there are none), with the tag's clock running clockOffsetSeconds behind the phone's.
     */
    public static DeviceId create(int encryptionScheme, ByteString eik, ComponentSet combinations,
            long startSeconds, int windowSeconds, long clockOffsetSeconds) {
        CurveArithmetic curve = curveFor(encryptionScheme);
        // Insertion order keeps EIDs by rotation time, then by combination within a rotation.
        Map eids = new LinkedHashMap();
        long period = 1L << ROTATION_EXPONENT;
        // The start is moved to tag time and rounded down to a rotation: start 10000 with offset
        // 100 gives 9900, then 9216.
        long first = (startSeconds - clockOffsetSeconds) >>> ROTATION_EXPONENT << ROTATION_EXPONENT;
        // The end is inclusive, so with a 2000 s window the loop covers tag times 9216, 10240 and
        // 11264, stopping before 12288 > 11900.
        long last = startSeconds + windowSeconds - clockOffsetSeconds;
        for (long deviceTime = first; deviceTime <= last; deviceTime += period) {
            // Adding the offset back gives each rotation's start in phone time, so 9216 becomes
            // 9316.
            long phoneStart = deviceTime + clockOffsetSeconds;
            // Without combinations, the tag's own EIK gives one componentless EID per rotation;
            // with them, only per-combination EIDs are computed.
            if (combinations.isEmpty()) {
                eids.put(computeEid(curve, eik, deviceTime), new DeviceId.EidWindow(ComponentFilter.COMPONENTLESS, phoneStart));
            }
            for (Object combination : combinations) {
                ComponentCallbackInput input = (ComponentCallbackInput) combination;
                eids.put(computeEid(curve, componentKey(eik, input), deviceTime),
                    new DeviceId.EidWindow(ComponentFilter.of(input), phoneStart));
            }
        }
        return new DeviceId(eids, (char[]) null);
    }
}
