// Stand-in for the Bluetooth library's Fast Pair connection exception (outside library, not rebuilt here).
package unnamed;

/** The classic side of a Fast Pair dual connection (bond removal) failed. */
public class DualConnectionException extends Exception {

    public DualConnectionException(String message) {
        super(message);
    }
}
