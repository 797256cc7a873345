/*
 * Each constant stores its 4-bit indicator and three count-field widths, which characterCountBits
 * picks by version range.
 */
package unnamed;

/** QR data modes: the 4-bit mode indicator and the width of the character count field. */
public enum QrMode {
    NUMERIC(0x1, 10, 12, 14),
    ALPHANUMERIC(0x2, 9, 11, 13),
    BYTE(0x4, 8, 16, 16),
    KANJI(0x8, 8, 10, 12);

    public final int bits;
    private final int[] countBits;

    QrMode(int bits, int small, int medium, int large) {
        this.bits = bits;
        this.countBits = new int[] {small, medium, large};
    }

    /** Count field width for versions 1-9, 10-26 and 27-40. */
    public int characterCountBits(QrVersion version) {
        int number = version.versionNumber;
        // Byte mode gives 8 bits at version 9 and 16 at version 10; numeric mode gives 10, 12 or
        // 14.
        return countBits[number <= 9 ? 0 : number <= 26 ? 1 : 2];
    }
}
