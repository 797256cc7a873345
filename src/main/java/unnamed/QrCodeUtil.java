/*
 * Supplies QR version sizing: calculateBitsNeeded totals one segment's bits for a given version,
 * and chooseVersion walks versions 1 to 40 upward for the first whose data capacity holds them.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Helpers of the QR encoder: default charset, alphanumeric table and version choice. */
public final class QrCodeUtil {
    /** Byte mode text is ISO-8859-1 unless an ECI says otherwise. */
    public static final Charset DEFAULT_CHARSET = StandardCharsets.ISO_8859_1;

    private static final String ALPHANUMERIC = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:";

    private QrCodeUtil() {
    }

    /** The code of the character in the 45-character alphanumeric table, or -1. */
    public static int alphanumericIndex(char c) {
        // For example, '0' gives 0, 'A' gives 10, space gives 36 and ':' gives 44; lowercase
        // letters give -1.
        return ALPHANUMERIC.indexOf(c);
    }

    /** Mode indicator, count field of this version and data. */
    public static int calculateBitsNeeded(QrMode mode, BitWriter headerBits, BitWriter dataBits, QrVersion version) {
        // The count width grows with the version, so a total worked out for one version can fall
        // short for a larger one.
        return headerBits.size + mode.characterCountBits(version) + dataBits.size;
    }

    /** The smallest version whose data codewords hold the bits at this level. */
    public static QrVersion chooseVersion(int bitsNeeded, ErrorCorrectionLevel level) throws QrEncodingException {
        for (int number = 1; number <= 40; number++) {
            QrVersion version = QrVersion.getVersionForNumber(number);
            int dataCodewords = version.totalCodewords - version.getEcBlocksForLevel(level).getTotalEcCodewords();
            // Version 1 at level L keeps 26 - 7 = 19 data codewords, or 152 bits, so any need of
            // up to 152 bits returns version 1.
            if (dataCodewords * 8 >= bitsNeeded) {
                return version;
            }
        }
        throw new QrEncodingException("Data too big");
    }
}
