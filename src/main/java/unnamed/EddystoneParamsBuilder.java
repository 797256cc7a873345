/*
 * Mutable collector of beacon parameters, filled in as they are read; setBits records which
 * tracked values were set.
 */
package unnamed;

/** Collects the beacon parameters read from a tag; setBits marks power 1, clock 2, volume 4. */
public final class EddystoneParamsBuilder {
    public int calibratedPower;
    public int clockSeconds;
    public int deviceEncryptionScheme;
    public int ringingCapableComponents;
    public ComponentConfig2 trackableComponents;
    public boolean ringingVolumeSupported;
    public byte setBits;

    public final void setRingingVolumeSupported(boolean supported) {
        this.ringingVolumeSupported = supported;
        // Bit 4 lets an explicit false be told apart from a volume flag that was never set.
        this.setBits |= 4;
    }
}
