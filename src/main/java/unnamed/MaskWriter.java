/*
 * Builds the module grid in one pass. Every cell is first reset to -1, then the fixed patterns,
 * format bits and version bits are drawn. placeData runs last and treats -1 as the only mark of a
 * free cell. Because of that order, anything drawn earlier is skipped by the zigzag, while
 * anything drawn later would overwrite data. Cells end as 1 for dark or 0 for light.
 */
package unnamed;

/**
 * Lays out a QR symbol in a {@link ByteMatrix}: finder, separator, timing and alignment patterns,
 * the dark module, format and version information, then the codewords in the two-column zigzag
 * with the data mask applied.
 */
public final class MaskWriter {

    private MaskWriter() {
    }

    public static void embedDataWithMask(
            BitWriter dataBits, ErrorCorrectionLevel level, QrVersion version, int maskPattern, ByteMatrix matrix)
            throws QrEncodingException {
        if (maskPattern < 0 || maskPattern > 7) {
            throw new QrEncodingException("Invalid mask pattern " + maskPattern);
        }
        // -1 marks a cell not yet written; placeData fills exactly those cells, so this reset must
        // come first.
        matrix.clear((byte) -1);
        int size = matrix.width;
        drawFinder(matrix, 3, 3);
        drawFinder(matrix, size - 4, 3);
        drawFinder(matrix, 3, size - 4);
        // Timing row and column 6 between the separators, dark on even indexes: for size 21, cells
        // 8 to 12 go dark, light, dark, light, dark.
        for (int i = 8; i < size - 8; i++) {
            int dark = i % 2 == 0 ? 1 : 0;
            matrix.set(i, 6, dark);
            matrix.set(6, i, dark);
        }
        int[] centers = version.getAlignmentPatternCenters();
        for (int i = 0; i < centers.length; i++) {
            for (int j = 0; j < centers.length; j++) {
                boolean onFinder = (i == 0 && j == 0)
                        || (i == 0 && j == centers.length - 1)
                        || (i == centers.length - 1 && j == 0);
                if (!onFinder) {
                    drawAlignment(matrix, centers[i], centers[j]);
                }
            }
        }
        drawFormatBits(matrix, level, maskPattern);
        if (version.versionNumber >= 7) {
            drawVersionBits(matrix, version.versionNumber);
        }
        placeData(matrix, dataBits, maskPattern);
    }

    /** A 7x7 finder around (cx, cy) with its light separator, clipped to the matrix. */
    private static void drawFinder(ByteMatrix matrix, int cx, int cy) {
        for (int dy = -4; dy <= 4; dy++) {
            for (int dx = -4; dx <= 4; dx++) {
                int x = cx + dx;
                int y = cy + dy;
                if (x < 0 || y < 0 || x >= matrix.width || y >= matrix.height) {
                    continue;
                }
                // Rings by Chebyshev distance: 0 and 1 dark core, 2 light, 3 dark border, 4 the
                // light separator; off-grid cells are skipped, which trims the outer ring at the
                // edges.
                int distance = Math.max(Math.abs(dx), Math.abs(dy));
                matrix.set(x, y, distance != 2 && distance != 4 ? 1 : 0);
            }
        }
    }

    private static void drawAlignment(ByteMatrix matrix, int cx, int cy) {
        for (int dy = -2; dy <= 2; dy++) {
            for (int dx = -2; dx <= 2; dx++) {
                matrix.set(cx + dx, cy + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1 ? 1 : 0);
            }
        }
    }

    /** 15 format bits: level and mask, BCH(15,5) with generator 0x537, XOR 0x5412. */
    private static void drawFormatBits(ByteMatrix matrix, ErrorCorrectionLevel level, int mask) {
        int data = level.formatBits << 3 | mask;
        int remainder = data;
        // Polynomial long division by 0x537: bit 9 before each shift decides whether the generator
        // is subtracted, keeping the remainder under 10 bits. For data 1 (formatBits 0, mask 1)
        // the remainder is 0x137, and bits = 0x537 ^ 0x5412 = 0x5125.
        for (int i = 0; i < 10; i++) {
            remainder = (remainder << 1) ^ ((remainder >>> 9) * 0x537);
        }
        int bits = (data << 10 | remainder) ^ 0x5412;
        int size = matrix.width;
        // First copy: bits 0 to 5 go down column 8, skipping timing row 6, bits 6 to 8 sit at the
        // corner, and bits 9 to 14 go along row 8 from x 5 to 0, skipping column 6.
        for (int i = 0; i <= 5; i++) {
            matrix.set(8, i, bit(bits, i));
        }
        matrix.set(8, 7, bit(bits, 6));
        matrix.set(8, 8, bit(bits, 7));
        matrix.set(7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) {
            matrix.set(14 - i, 8, bit(bits, i));
        }
        for (int i = 0; i < 8; i++) {
            matrix.set(size - 1 - i, 8, bit(bits, i));
        }
        for (int i = 8; i < 15; i++) {
            matrix.set(8, size - 15 + i, bit(bits, i));
        }
        matrix.set(8, size - 8, 1);
    }

    /** 18 version bits: the version and BCH(18,6) with generator 0x1F25, in two 6x3 blocks. */
    private static void drawVersionBits(ByteMatrix matrix, int version) {
        // Same division with the 13-bit generator 0x1F25 and a 12-bit remainder below the 6-bit
        // version; for version 7 bits becomes 0x07C94.
        int remainder = version;
        for (int i = 0; i < 12; i++) {
            remainder = (remainder << 1) ^ ((remainder >>> 11) * 0x1F25);
        }
        int bits = version << 12 | remainder;
        int size = matrix.width;
        for (int i = 0; i < 18; i++) {
            int a = size - 11 + i % 3;
            int b = i / 3;
            matrix.set(a, b, bit(bits, i));
            matrix.set(b, a, bit(bits, i));
        }
    }

    private static int bit(int value, int index) {
        return (value >>> index) & 1;
    }

    /**
     * Fills the cells still unset, right to left in column pairs (skipping the timing column),
     * alternately upward and downward. Bits past the data are light (remainder bits).
     */
    private static void placeData(ByteMatrix matrix, BitWriter dataBits, int mask) {
        int size = matrix.width;
        int index = 0;
        // Jumping from 6 to 5 keeps the vertical timing column out, so the strips after it are
        // 5/4, 3/2 and 1/0.
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            for (int vertical = 0; vertical < size; vertical++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    // Direction alternates by strip: for size 21, strips 20, 16, 12 and 8 go up,
                    // strips 18, 14 and 10 go down, then 5 down, 3 up and 1 down.
                    boolean upward = ((right + 1) & 2) == 0;
                    int y = upward ? size - 1 - vertical : vertical;
                    if (matrix.get(x, y) != -1) {
                        continue;
                    }
                    // Past the data the bit starts light, but the mask still applies, so such a
                    // cell may end dark.
                    boolean dark = index < dataBits.size && dataBits.get(index);
                    index++;
                    if (masked(mask, x, y)) {
                        dark = !dark;
                    }
                    matrix.set(x, y, dark ? 1 : 0);
                }
            }
        }
    }

    private static boolean masked(int mask, int x, int y) {
        switch (mask) {
            case 0: return (x + y) % 2 == 0;
            case 1: return y % 2 == 0;
            case 2: return x % 3 == 0;
            case 3: return (x + y) % 3 == 0;
            case 4: return (x / 3 + y / 2) % 2 == 0;
            case 5: return x * y % 2 + x * y % 3 == 0;
            case 6: return (x * y % 2 + x * y % 3) % 2 == 0;
            default: return ((x + y) % 2 + x * y % 3) % 2 == 0;
        }
    }
}
