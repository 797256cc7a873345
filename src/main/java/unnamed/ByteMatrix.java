/*
 * Stores one byte per module in rows indexed [y][x], while get and set take x first; a new matrix
 * holds 0 everywhere, so clear(-1) is what marks every module unplaced.
 */
package unnamed;

import java.util.Arrays;

/** A matrix of QR modules: 0 light, 1 dark, -1 not placed yet. */
public final class ByteMatrix {
    public final byte[][] rows;
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.rows = new byte[height][width];
    }

    public byte get(int x, int y) {
        return rows[y][x];
    }

    public void set(int x, int y, int value) {
        // The int is narrowed to a byte, so -1, 0 and 1 are kept as they are.
        rows[y][x] = (byte) value;
    }

    public void clear(byte value) {
        for (byte[] row : rows) {
            Arrays.fill(row, value);
        }
    }
}
