// Stand-in for the Play services Transport.UnsupportedTransportException (outside library, not rebuilt here).
package unnamed;

/**
 * Checked exception naming a transport string that no Transport matches.
 */
public final class TransportParseException extends Exception {
    public TransportParseException(String value) {
        super(String.format("Transport %s not supported", value));
    }
}
