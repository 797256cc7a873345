/*
 * Builds exponent and log tables once in the constructor, so multiplication becomes table lookups.
 * QR_CODE_FIELD is one shared instance, and polynomials refer back to their field for arithmetic.
 */
package unnamed;

/**
 * The finite field GF(256) of QR codes, built from the primitive polynomial
 * x^8 + x^4 + x^3 + x^2 + 1 (0x11D) with generator 2; Reed-Solomon generators start at 2^0.
 */
public final class GaloisField {
    public static final GaloisField QR_CODE_FIELD = new GaloisField(0x011D, 256, 0);

    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int generatorBase;
    public final GaloisPoly zero;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            // Multiplying by the generator 2 is a shift; once x reaches size it is reduced by XOR
            // with the primitive and masked back under size.
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Only size-1 entries are indexed, since expTable[255] is 1 again; logTable[0] stays 0, so
        // multiply must test for zero first.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisPoly(this, new int[] {0});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Logs add modulo size-1; for example 2*2 gives logs 1+1=2 and expTable[2]=4.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
