/*
 * Stores a boolean pixel grid packed into one int array, row after row, each row padded to whole
 * words; the constructor rejects empty sizes and get reads a single pixel.
 */
package unnamed;

/** A matrix of pixels, 32 to an int in each row; bit x & 31 of word x >> 5 is pixel x. */
public final class BitMatrix {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        // Words per row, rounded up: width 33 needs 2 words, the second using only its lowest bit.
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        // Example with rowSize 2: pixel (40, 1) is in word 1 * 2 + (40 >> 5) = 3, at bit 40 & 31 =
        // 8.
        return ((bits[y * rowSize + (x >> 5)] >>> (x & 31)) & 1) != 0;
    }
}
