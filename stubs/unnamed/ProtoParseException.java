// Stand-in for protobuf's InvalidProtocolBufferException (outside library, not rebuilt here).
package unnamed;

/** Thrown when bytes cannot be parsed as a protocol message. */
public class ProtoParseException extends RuntimeException {
    /**
     * Unchecked here, unlike protobuf's InvalidProtocolBufferException, which extends IOException.
     */
    public ProtoParseException(String message) {
        super(message);
    }
}
