/*
 * Counts the blocks of an error correction layout and the EC codewords they carry in total.
 */
package unnamed;

/**
 * Error correction layout of one QR version at one level: the error correction codewords of each
 * block and the groups of blocks, each group a {count, data codewords per block} pair.
 */
public final class ECBlocks {
    public final int ecCodewordsPerBlock;
    private final int[][] groups;

    public ECBlocks(int ecCodewordsPerBlock, int[]... groups) {
        this.ecCodewordsPerBlock = ecCodewordsPerBlock;
        this.groups = groups;
    }

    public int getNumBlocks() {
        int total = 0;
        for (int[] group : groups) {
            // The first element of a group is its block count; e.g. groups {2, 15} and {2, 16}
            // give 4 blocks, and with 22 EC codewords per block 88 in all.
            total += group[0];
        }
        return total;
    }

    public int getTotalEcCodewords() {
        return ecCodewordsPerBlock * getNumBlocks();
    }
}
