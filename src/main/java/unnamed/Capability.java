/*
 * Each constant's mask is tested against the capability byte alone, so several may be present at
 * once: 0x03 has both.
 */
package unnamed;

/**
 * Bits of the first byte of the Fast Pair capability map (service data kind 8) that the initial
 * pairing test checks; a capability is present when its mask bit is set.
 */
public enum Capability {
    OOB(0x01),
    AUDIO_SHARING(0x02);

    public final int mask;

    Capability(int mask) {
        this.mask = mask;
    }
}
