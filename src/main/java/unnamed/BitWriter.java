/*
 * A bit string packed into a growing int array; bit n sits in word n >> 5, counted from the top
 * bit, and every append goes through appendBit.
 */
package unnamed;

import java.util.Arrays;

/** A growing bit string, written and read most significant bit first. */
public final class BitWriter {
    private int[] words = new int[4];
    public int size;

    private void ensureCapacity(int bits) {
        if (bits > words.length * 32) {
            // Grows to double the length, or to the word count needed when that is larger: 130
            // bits in a 4-word array need (130 + 31) / 32 = 5 words, so 8 are allocated.
            words = Arrays.copyOf(words, Math.max(words.length * 2, (bits + 31) / 32));
        }
    }

    public void appendBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            // Size 0 sets 0x80000000 in word 0; size 33 sets bit 30 of word 1.
            words[size >> 5] |= 1 << (31 - (size & 31));
        }
        size++;
    }

    /** Appends the low numBits bits of value, highest first. */
    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Number of bits must be between 0 and 32");
        }
        // appendBits(5, 3) appends 1, 0, 1; numBits 0 appends nothing.
        for (int i = numBits - 1; i >= 0; i--) {
            appendBit(((value >>> i) & 1) == 1);
        }
    }

    public void appendAll(BitWriter other) {
        for (int i = 0; i < other.size; i++) {
            appendBit(other.get(i));
        }
    }

    public boolean get(int index) {
        return (words[index >> 5] & (1 << (31 - (index & 31)))) != 0;
    }

    public int sizeInBytes() {
        return (size + 7) / 8;
    }
}
