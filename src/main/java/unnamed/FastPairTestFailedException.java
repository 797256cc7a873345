/*
 * A checked exception whose only state is the failure message given to its constructor.
 */
package unnamed;

/** Signals that a Fast Pair validator test failed; its message is the failure shown to the user. */
public class FastPairTestFailedException extends Exception {

    public FastPairTestFailedException(String message) {
        super(message);
    }
}
