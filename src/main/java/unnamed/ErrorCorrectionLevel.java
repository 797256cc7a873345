/*
 * Each level stores its format bits, which do not follow the L, M, Q, H declaration order.
 */
package unnamed;

/** QR error correction levels with the two bits they have in the format information. */
public enum ErrorCorrectionLevel {
    L(0x1),
    M(0x0),
    Q(0x3),
    H(0x2);

    public final int formatBits;

    ErrorCorrectionLevel(int formatBits) {
        this.formatBits = formatBits;
    }
}
