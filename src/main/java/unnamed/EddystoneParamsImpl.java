/*
 * Immutable value holding a tag's parsed beacon parameters, copied straight from the constructor's
 * arguments with no checks. The clock and the encryption scheme are each stored under two names,
 * so readers of either name see the same number.
 */
package unnamed;

/**
 * The beacon parameters of a tag: calibrated power, clock, elliptic curve (encryption scheme),
 * which components can ring, how many are trackable and whether the ringing volume can be set.
 */
public final class EddystoneParamsImpl {
    public final int calibratedPower;
    /** The tag's clock in seconds, also read as beaconTime. */
    public final int clock;
    public final int beaconTime;
    /** The encryption scheme (2 secp160r1, 3 secp256r1), also read as curveType. */
    public final int ellipticCurve;
    public final int curveType;
    public final int ringableComponents;
    public final ComponentConfig2 trackableComponents;
    public final boolean ringingVolumeSupported;

    /**
     * The argument order differs from the field order: the encryption scheme comes fifth and the
     * volume flag last, so callers must match the parameter order, not the field order.
     */
    public EddystoneParamsImpl(int calibratedPower, int clockSeconds, int ringingCapableComponents,
            ComponentConfig2 trackableComponents, int deviceEncryptionScheme, boolean ringingVolumeSupported) {
        this.calibratedPower = calibratedPower;
        this.clock = clockSeconds;
        this.beaconTime = clockSeconds;
        this.ringableComponents = ringingCapableComponents;
        this.trackableComponents = trackableComponents;
        this.ellipticCurve = deviceEncryptionScheme;
        this.curveType = deviceEncryptionScheme;
        this.ringingVolumeSupported = ringingVolumeSupported;
    }
}
