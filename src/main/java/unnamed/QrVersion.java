/*
 * Holds one immutable QrVersion per version number in a static array built at class load, indexed
 * by number minus one, and derives the geometry an encoder needs. The constructor is private, so
 * getVersionForNumber is the only way to obtain an instance, and every caller shares the same 40
 * objects. getEcBlocksForLevel selects one of the four ECBlocks by the level's ordinal.
 * getDimension and getAlignmentPatternCenters compute module positions from the version number
 * alone, and the latter builds a new array on each call.
 */
package unnamed;

/**
 * A QR code version (1 to 40): its number, its total codewords and its error correction blocks
 * for the levels L, M, Q and H (ISO/IEC 18004 table 9).
 */
public final class QrVersion {
    /**
     * Each row lists the number, the total codeword count, and then the ECBlocks for L, M, Q and
     * H. Each ECBlocks gives the EC codewords per block, followed by {block count, data codewords
     * per block} groups. Each level sums to the total: version 5 at Q is 2 × (15 + 18) + 2 × (16 +
     * 18) = 66 + 68 = 134, and version 40 at H is 20 × 45 + 61 × 46 = 3706. Rows must stay in
     * version order, because lookup indexes by number minus one.
     */
    private static final QrVersion[] VERSIONS = {
            new QrVersion(1, 26,
                    new ECBlocks(7, new int[] {1, 19}),
                    new ECBlocks(10, new int[] {1, 16}),
                    new ECBlocks(13, new int[] {1, 13}),
                    new ECBlocks(17, new int[] {1, 9})),
            new QrVersion(2, 44,
                    new ECBlocks(10, new int[] {1, 34}),
                    new ECBlocks(16, new int[] {1, 28}),
                    new ECBlocks(22, new int[] {1, 22}),
                    new ECBlocks(28, new int[] {1, 16})),
            new QrVersion(3, 70,
                    new ECBlocks(15, new int[] {1, 55}),
                    new ECBlocks(26, new int[] {1, 44}),
                    new ECBlocks(18, new int[] {2, 17}),
                    new ECBlocks(22, new int[] {2, 13})),
            new QrVersion(4, 100,
                    new ECBlocks(20, new int[] {1, 80}),
                    new ECBlocks(18, new int[] {2, 32}),
                    new ECBlocks(26, new int[] {2, 24}),
                    new ECBlocks(16, new int[] {4, 9})),
            new QrVersion(5, 134,
                    new ECBlocks(26, new int[] {1, 108}),
                    new ECBlocks(24, new int[] {2, 43}),
                    new ECBlocks(18, new int[] {2, 15}, new int[] {2, 16}),
                    new ECBlocks(22, new int[] {2, 11}, new int[] {2, 12})),
            new QrVersion(6, 172,
                    new ECBlocks(18, new int[] {2, 68}),
                    new ECBlocks(16, new int[] {4, 27}),
                    new ECBlocks(24, new int[] {4, 19}),
                    new ECBlocks(28, new int[] {4, 15})),
            new QrVersion(7, 196,
                    new ECBlocks(20, new int[] {2, 78}),
                    new ECBlocks(18, new int[] {4, 31}),
                    new ECBlocks(18, new int[] {2, 14}, new int[] {4, 15}),
                    new ECBlocks(26, new int[] {4, 13}, new int[] {1, 14})),
            new QrVersion(8, 242,
                    new ECBlocks(24, new int[] {2, 97}),
                    new ECBlocks(22, new int[] {2, 38}, new int[] {2, 39}),
                    new ECBlocks(22, new int[] {4, 18}, new int[] {2, 19}),
                    new ECBlocks(26, new int[] {4, 14}, new int[] {2, 15})),
            new QrVersion(9, 292,
                    new ECBlocks(30, new int[] {2, 116}),
                    new ECBlocks(22, new int[] {3, 36}, new int[] {2, 37}),
                    new ECBlocks(20, new int[] {4, 16}, new int[] {4, 17}),
                    new ECBlocks(24, new int[] {4, 12}, new int[] {4, 13})),
            new QrVersion(10, 346,
                    new ECBlocks(18, new int[] {2, 68}, new int[] {2, 69}),
                    new ECBlocks(26, new int[] {4, 43}, new int[] {1, 44}),
                    new ECBlocks(24, new int[] {6, 19}, new int[] {2, 20}),
                    new ECBlocks(28, new int[] {6, 15}, new int[] {2, 16})),
            new QrVersion(11, 404,
                    new ECBlocks(20, new int[] {4, 81}),
                    new ECBlocks(30, new int[] {1, 50}, new int[] {4, 51}),
                    new ECBlocks(28, new int[] {4, 22}, new int[] {4, 23}),
                    new ECBlocks(24, new int[] {3, 12}, new int[] {8, 13})),
            new QrVersion(12, 466,
                    new ECBlocks(24, new int[] {2, 92}, new int[] {2, 93}),
                    new ECBlocks(22, new int[] {6, 36}, new int[] {2, 37}),
                    new ECBlocks(26, new int[] {4, 20}, new int[] {6, 21}),
                    new ECBlocks(28, new int[] {7, 14}, new int[] {4, 15})),
            new QrVersion(13, 532,
                    new ECBlocks(26, new int[] {4, 107}),
                    new ECBlocks(22, new int[] {8, 37}, new int[] {1, 38}),
                    new ECBlocks(24, new int[] {8, 20}, new int[] {4, 21}),
                    new ECBlocks(22, new int[] {12, 11}, new int[] {4, 12})),
            new QrVersion(14, 581,
                    new ECBlocks(30, new int[] {3, 115}, new int[] {1, 116}),
                    new ECBlocks(24, new int[] {4, 40}, new int[] {5, 41}),
                    new ECBlocks(20, new int[] {11, 16}, new int[] {5, 17}),
                    new ECBlocks(24, new int[] {11, 12}, new int[] {5, 13})),
            new QrVersion(15, 655,
                    new ECBlocks(22, new int[] {5, 87}, new int[] {1, 88}),
                    new ECBlocks(24, new int[] {5, 41}, new int[] {5, 42}),
                    new ECBlocks(30, new int[] {5, 24}, new int[] {7, 25}),
                    new ECBlocks(24, new int[] {11, 12}, new int[] {7, 13})),
            new QrVersion(16, 733,
                    new ECBlocks(24, new int[] {5, 98}, new int[] {1, 99}),
                    new ECBlocks(28, new int[] {7, 45}, new int[] {3, 46}),
                    new ECBlocks(24, new int[] {15, 19}, new int[] {2, 20}),
                    new ECBlocks(30, new int[] {3, 15}, new int[] {13, 16})),
            new QrVersion(17, 815,
                    new ECBlocks(28, new int[] {1, 107}, new int[] {5, 108}),
                    new ECBlocks(28, new int[] {10, 46}, new int[] {1, 47}),
                    new ECBlocks(28, new int[] {1, 22}, new int[] {15, 23}),
                    new ECBlocks(28, new int[] {2, 14}, new int[] {17, 15})),
            new QrVersion(18, 901,
                    new ECBlocks(30, new int[] {5, 120}, new int[] {1, 121}),
                    new ECBlocks(26, new int[] {9, 43}, new int[] {4, 44}),
                    new ECBlocks(28, new int[] {17, 22}, new int[] {1, 23}),
                    new ECBlocks(28, new int[] {2, 14}, new int[] {19, 15})),
            new QrVersion(19, 991,
                    new ECBlocks(28, new int[] {3, 113}, new int[] {4, 114}),
                    new ECBlocks(26, new int[] {3, 44}, new int[] {11, 45}),
                    new ECBlocks(26, new int[] {17, 21}, new int[] {4, 22}),
                    new ECBlocks(26, new int[] {9, 13}, new int[] {16, 14})),
            new QrVersion(20, 1085,
                    new ECBlocks(28, new int[] {3, 107}, new int[] {5, 108}),
                    new ECBlocks(26, new int[] {3, 41}, new int[] {13, 42}),
                    new ECBlocks(30, new int[] {15, 24}, new int[] {5, 25}),
                    new ECBlocks(28, new int[] {15, 15}, new int[] {10, 16})),
            new QrVersion(21, 1156,
                    new ECBlocks(28, new int[] {4, 116}, new int[] {4, 117}),
                    new ECBlocks(26, new int[] {17, 42}),
                    new ECBlocks(28, new int[] {17, 22}, new int[] {6, 23}),
                    new ECBlocks(30, new int[] {19, 16}, new int[] {6, 17})),
            new QrVersion(22, 1258,
                    new ECBlocks(28, new int[] {2, 111}, new int[] {7, 112}),
                    new ECBlocks(28, new int[] {17, 46}),
                    new ECBlocks(30, new int[] {7, 24}, new int[] {16, 25}),
                    new ECBlocks(24, new int[] {34, 13})),
            new QrVersion(23, 1364,
                    new ECBlocks(30, new int[] {4, 121}, new int[] {5, 122}),
                    new ECBlocks(28, new int[] {4, 47}, new int[] {14, 48}),
                    new ECBlocks(30, new int[] {11, 24}, new int[] {14, 25}),
                    new ECBlocks(30, new int[] {16, 15}, new int[] {14, 16})),
            new QrVersion(24, 1474,
                    new ECBlocks(30, new int[] {6, 117}, new int[] {4, 118}),
                    new ECBlocks(28, new int[] {6, 45}, new int[] {14, 46}),
                    new ECBlocks(30, new int[] {11, 24}, new int[] {16, 25}),
                    new ECBlocks(30, new int[] {30, 16}, new int[] {2, 17})),
            new QrVersion(25, 1588,
                    new ECBlocks(26, new int[] {8, 106}, new int[] {4, 107}),
                    new ECBlocks(28, new int[] {8, 47}, new int[] {13, 48}),
                    new ECBlocks(30, new int[] {7, 24}, new int[] {22, 25}),
                    new ECBlocks(30, new int[] {22, 15}, new int[] {13, 16})),
            new QrVersion(26, 1706,
                    new ECBlocks(28, new int[] {10, 114}, new int[] {2, 115}),
                    new ECBlocks(28, new int[] {19, 46}, new int[] {4, 47}),
                    new ECBlocks(28, new int[] {28, 22}, new int[] {6, 23}),
                    new ECBlocks(30, new int[] {33, 16}, new int[] {4, 17})),
            new QrVersion(27, 1828,
                    new ECBlocks(30, new int[] {8, 122}, new int[] {4, 123}),
                    new ECBlocks(28, new int[] {22, 45}, new int[] {3, 46}),
                    new ECBlocks(30, new int[] {8, 23}, new int[] {26, 24}),
                    new ECBlocks(30, new int[] {12, 15}, new int[] {28, 16})),
            new QrVersion(28, 1921,
                    new ECBlocks(30, new int[] {3, 117}, new int[] {10, 118}),
                    new ECBlocks(28, new int[] {3, 45}, new int[] {23, 46}),
                    new ECBlocks(30, new int[] {4, 24}, new int[] {31, 25}),
                    new ECBlocks(30, new int[] {11, 15}, new int[] {31, 16})),
            new QrVersion(29, 2051,
                    new ECBlocks(30, new int[] {7, 116}, new int[] {7, 117}),
                    new ECBlocks(28, new int[] {21, 45}, new int[] {7, 46}),
                    new ECBlocks(30, new int[] {1, 23}, new int[] {37, 24}),
                    new ECBlocks(30, new int[] {19, 15}, new int[] {26, 16})),
            new QrVersion(30, 2185,
                    new ECBlocks(30, new int[] {5, 115}, new int[] {10, 116}),
                    new ECBlocks(28, new int[] {19, 47}, new int[] {10, 48}),
                    new ECBlocks(30, new int[] {15, 24}, new int[] {25, 25}),
                    new ECBlocks(30, new int[] {23, 15}, new int[] {25, 16})),
            new QrVersion(31, 2323,
                    new ECBlocks(30, new int[] {13, 115}, new int[] {3, 116}),
                    new ECBlocks(28, new int[] {2, 46}, new int[] {29, 47}),
                    new ECBlocks(30, new int[] {42, 24}, new int[] {1, 25}),
                    new ECBlocks(30, new int[] {23, 15}, new int[] {28, 16})),
            new QrVersion(32, 2465,
                    new ECBlocks(30, new int[] {17, 115}),
                    new ECBlocks(28, new int[] {10, 46}, new int[] {23, 47}),
                    new ECBlocks(30, new int[] {10, 24}, new int[] {35, 25}),
                    new ECBlocks(30, new int[] {19, 15}, new int[] {35, 16})),
            new QrVersion(33, 2611,
                    new ECBlocks(30, new int[] {17, 115}, new int[] {1, 116}),
                    new ECBlocks(28, new int[] {14, 46}, new int[] {21, 47}),
                    new ECBlocks(30, new int[] {29, 24}, new int[] {19, 25}),
                    new ECBlocks(30, new int[] {11, 15}, new int[] {46, 16})),
            new QrVersion(34, 2761,
                    new ECBlocks(30, new int[] {13, 115}, new int[] {6, 116}),
                    new ECBlocks(28, new int[] {14, 46}, new int[] {23, 47}),
                    new ECBlocks(30, new int[] {44, 24}, new int[] {7, 25}),
                    new ECBlocks(30, new int[] {59, 16}, new int[] {1, 17})),
            new QrVersion(35, 2876,
                    new ECBlocks(30, new int[] {12, 121}, new int[] {7, 122}),
                    new ECBlocks(28, new int[] {12, 47}, new int[] {26, 48}),
                    new ECBlocks(30, new int[] {39, 24}, new int[] {14, 25}),
                    new ECBlocks(30, new int[] {22, 15}, new int[] {41, 16})),
            new QrVersion(36, 3034,
                    new ECBlocks(30, new int[] {6, 121}, new int[] {14, 122}),
                    new ECBlocks(28, new int[] {6, 47}, new int[] {34, 48}),
                    new ECBlocks(30, new int[] {46, 24}, new int[] {10, 25}),
                    new ECBlocks(30, new int[] {2, 15}, new int[] {64, 16})),
            new QrVersion(37, 3196,
                    new ECBlocks(30, new int[] {17, 122}, new int[] {4, 123}),
                    new ECBlocks(28, new int[] {29, 46}, new int[] {14, 47}),
                    new ECBlocks(30, new int[] {49, 24}, new int[] {10, 25}),
                    new ECBlocks(30, new int[] {24, 15}, new int[] {46, 16})),
            new QrVersion(38, 3362,
                    new ECBlocks(30, new int[] {4, 122}, new int[] {18, 123}),
                    new ECBlocks(28, new int[] {13, 46}, new int[] {32, 47}),
                    new ECBlocks(30, new int[] {48, 24}, new int[] {14, 25}),
                    new ECBlocks(30, new int[] {42, 15}, new int[] {32, 16})),
            new QrVersion(39, 3532,
                    new ECBlocks(30, new int[] {20, 117}, new int[] {4, 118}),
                    new ECBlocks(28, new int[] {40, 47}, new int[] {7, 48}),
                    new ECBlocks(30, new int[] {43, 24}, new int[] {22, 25}),
                    new ECBlocks(30, new int[] {10, 15}, new int[] {67, 16})),
            new QrVersion(40, 3706,
                    new ECBlocks(30, new int[] {19, 118}, new int[] {6, 119}),
                    new ECBlocks(28, new int[] {18, 47}, new int[] {31, 48}),
                    new ECBlocks(30, new int[] {34, 24}, new int[] {34, 25}),
                    new ECBlocks(30, new int[] {20, 15}, new int[] {61, 16}))
    };

    /**
     * Ranges from 1 to 40; it is the VERSIONS index plus one and the only input to the size
     * formulas below.
     */
    public final int versionNumber;
    /**
     * Counts data plus EC codewords over all blocks, for example 26 for version 1; chooseVersion
     * subtracts the EC total from it to get data capacity.
     */
    public final int totalCodewords;
    /**
     * Four entries ordered L, M, Q, H; the varargs constructor keeps the array it receives.
     */
    private final ECBlocks[] ecBlocks;

    /**
     * The constructor is private, so the 40 table entries are the only instances and two equal
     * version numbers always mean the same object.
     */
    private QrVersion(int versionNumber, int totalCodewords, ECBlocks... ecBlocks) {
        this.versionNumber = versionNumber;
        this.totalCodewords = totalCodewords;
        this.ecBlocks = ecBlocks;
    }

    /**
     * Returns the shared table entry rather than a new object, so repeated calls with one number
     * give the same instance.
     */
    public static QrVersion getVersionForNumber(int versionNumber) {
        // The range is checked first because 0 or 41 would otherwise fail inside the array access
        // with an ArrayIndexOutOfBoundsException instead of this message.
        if (versionNumber < 1 || versionNumber > 40) {
            throw new IllegalArgumentException("Version must be between 1 and 40: " + versionNumber);
        }
        // Version 1 is VERSIONS[0] and version 40 is VERSIONS[39].
        return VERSIONS[versionNumber - 1];
    }

    /**
     * Relies on ErrorCorrectionLevel declaring its constants in the order L, M, Q, H, matching the
     * row layout; reordering that enum would silently return another level's blocks and change
     * every capacity chooseVersion computes.
     */
    public ECBlocks getEcBlocksForLevel(ErrorCorrectionLevel level) {
        return ecBlocks[level.ordinal()];
    }

    /** Side length in modules. */
    public int getDimension() {
        // Each version adds 4 modules per side to a base of 17: version 1 is 21 × 21 and version
        // 40 is 177 × 177.
        return 17 + 4 * versionNumber;
    }

    /**
     * Centre coordinates of the alignment patterns: none for version 1, otherwise 6, the last at
     * dimension - 7, and evenly spaced (in even steps) between them.
     */
    public int[] getAlignmentPatternCenters() {
        // Version 1 has no alignment pattern; without this branch the general path would give {6,
        // 14} for it.
        if (versionNumber == 1) {
            return new int[0];
        }
        // Adds one centre for every 7 versions: 2 for versions 2 to 6, 3 for 7 to 13, and up to 7
        // for 35 to 40.
        int count = versionNumber / 7 + 2;
        // The step is the span between the outer centres spread over count - 1 gaps and rounded to
        // an even number; version 7 gives (28 + 6 + 1) / 4 = 8, doubled to 16. For version 32 the
        // formula gives 141 / 10 = 14, doubled to 28, but its centres are 26 apart, so it takes
        // the special case.
        int step = versionNumber == 32 ? 26
                : (versionNumber * 4 + count * 2 + 1) / (count * 2 - 2) * 2;
        // A new array is built on each call, so callers may alter it without affecting the shared
        // version.
        int[] centers = new int[count];
        // The first centre is always 6. The gap from it to centers[1] takes whatever the even
        // steps leave, so it can be shorter than step: version 40 gives 30 - 6 = 24 against a step
        // of 28.
        centers[0] = 6;
        // Fills from the far end backwards so the last centre lands exactly at dimension - 7;
        // version 7 gives 38 then 22, which with centers[0] makes {6, 22, 38}. When count is 2 the
        // loop runs once, so step is never applied.
        for (int i = count - 1, position = getDimension() - 7; i >= 1; i--, position -= step) {
            centers[i] = position;
        }
        // For example, version 32 yields {6, 34, 60, 86, 112, 138}, and version 2 yields {6, 18}.
        return centers;
    }
}
