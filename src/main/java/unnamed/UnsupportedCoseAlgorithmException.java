/*
 * Checked exception for an unsupported COSE algorithm, identified by its int value.
 */
package unnamed;

public final class UnsupportedCoseAlgorithmException extends Exception {

    public UnsupportedCoseAlgorithmException(int i) {
        super(CommonUtils.surround(i, "Algorithm with COSE value ", " not supported"));
    }
}
